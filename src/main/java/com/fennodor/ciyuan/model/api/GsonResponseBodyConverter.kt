/*
 * Turns a response body into T by reading its text once, trying to decrypt it with
 * CipherUtils.key(), and parsing the result with Gson.
 */
package com.fennodor.ciyuan.model.api

import com.google.gson.Gson

import java.lang.reflect.Type

import retrofit2.Converter

import crypto.CipherUtils

import app.log.Logger

import okhttp3.ResponseBody

class GsonResponseBodyConverter<T>(private val gson: Gson, private val mType: Type) :
    Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {

        val jsonString = value.string()
        var result: T
        try {
            val decrypted = CipherUtils.decrypt(CipherUtils.key(), jsonString)
            Logger.info("已解密 response ------  begin  ------")
            Logger.print(decrypted)
            Logger.info("已解密 response -----    end   ------")
            result = gson.fromJson(decrypted, mType)
        }catch (e: Exception){
            result = gson.fromJson(jsonString, mType)
        }
        return result
    }
}
