package com.fennodor.ciyuan.model.api

import m4.e_2

import s1.CipherUtils

import y3.b0_2

object EncryptUtils {

    object EncryptType{
        const val unEncrypt = 0
        const val Encrypt = 1
    }
    object Version{
        const val v1 = "v1"
    }


    /**
     * Returns an empty string when there is no body, the body is empty, or encryption yields null.
     */
    fun encryptOriginApi( request: b0_2):String {
        val body = getBodyAsString(request)
        if (body.isNullOrEmpty()) {
            return ""
        }
        return CipherUtils.encrypt(body) ?: ""
    }

    fun getBodyAsString( request: b0_2): String? {
        // Returns null when the request has no body; `use` closes the buffer either way.
        val result = e_2().use { buffer ->
            val body = request.a() ?: return@use null
            body.writeTo(buffer)
            buffer.O()
        }
        return result
    }
}
