/*
 * Adds authentication, locale, version, tenant and device headers to every outgoing request, and
 * replaces the body with an encrypted POST body when isEncrypt is set.
 */
package com.fennodor.ciyuan.model.api

import com.blankj.utilcode.util.LanguageUtils
import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.model.entity.local.GlobalData

import java.util.TimeZone

import app.log.Logger

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class AuthenticationInterceptor(var isEncrypt: Boolean = false) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val original = chain.request()
            val builder: Request.Builder = original.newBuilder()

            if (isEncrypt) {
                // An absent or empty body yields an empty string, so the rewritten request becomes
                // a POST with an empty JSON body, whatever the original method.
                val encryptBody = EncryptUtils.encryptOriginApi(original)
                builder.post(encryptBody.toRequestBody("application/json".toMediaType()))
            }

            val userDetailData = GlobalData.userDetailData
            if (userDetailData != null) {
                builder.header("Authorization", "Bearer ${userDetailData.token}")
            }

            // Client-Language prefers the language applied in the app and falls back to the system
            // one, while Accept-Language always sends the system language.
            val language = LanguageUtils.getAppliedLanguage() ?: LanguageUtils.getSystemLanguage()
            val systemLanguage = LanguageUtils.getSystemLanguage()
            builder.addHeader("Client-TimeZone", TimeZone.getDefault().id)
            builder.addHeader("Accept-Language", systemLanguage.toLanguageTag())
            builder.addHeader("Client-Language", language.toLanguageTag())
            builder.addHeader("Client-Version", "0.0.1")
            //tenant名称
            builder.addHeader("tenant", CYApplication.instance.getString(R.string.coruse_tenants_name))
            // add oaid
            val oaid = if (Settings.oaid.isEmpty()) ("android_${GlobalData.androidId}".replace("\"","")) else if (("android_${Settings.oaid}").length <= 50) ("android_${Settings.oaid}".replace("\"","")) else ("android_${Settings.oaid}".substring(0, 50)).replace("\"","")
            Logger.debug("deviceId:$oaid")
            builder.addHeader("Client-DeviceId", oaid)
            return chain.proceed(builder.build())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw e
        }
    }

}
