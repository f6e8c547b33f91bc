/*
 * Reads a request body as UTF-8 text and encrypts it with CipherUtils, returning an empty string
 * when there is no body, the body is empty or encryption yields null.
 */
package com.fennodor.ciyuan.model.api

import okio.Buffer

import crypto.CipherUtils

import okhttp3.Request

object EncryptUtils {

    object EncryptType{
        const val unEncrypt = 0
        const val Encrypt = 1
    }
    object Version{
        const val v1 = "v1"
    }


    fun encryptOriginApi( request: Request):String {
        val body = getBodyAsString(request)
        if (body.isNullOrEmpty()) {
            return ""
        }
        return CipherUtils.encrypt(body) ?: ""
    }

    fun getBodyAsString( request: Request): String? {
        return Buffer().use { buffer ->
            val body = request.body ?: return@use null
            body.writeTo(buffer)
            buffer.readUtf8()
        }
    }
}
