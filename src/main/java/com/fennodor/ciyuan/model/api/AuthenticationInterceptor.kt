package com.fennodor.ciyuan.model.api

import com.blankj.utilcode.util.LanguageUtils
import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.model.entity.local.GlobalData

import java.util.TimeZone

import t1.Logger

import y3.b0_2
import y3.c0_2
import y3.d0_2
import y3.w_2
import y3.x_2

/**
 * Adds the bearer token and the client headers to every request.
 */
class AuthenticationInterceptor(var isEncrypt: Boolean = false) : w_2 {

    override fun intercept(chain: w_2.a_2): d0_2 {
        try {
            val original = chain.request()
            val builder: b0_2.a_2 = original.h()

            // A request with no body or an empty body is sent with an empty string as its
            // encrypted body.
            if (isEncrypt) {
                val encryptBody = EncryptUtils.encryptOriginApi(original)
                builder.g(c0_2.Companion.e(x_2.g.b("application/json"), encryptBody))
            }

            val userDetailData = GlobalData.userDetailData
            // With no logged-in user, the request goes out without an Authorization header.
            if (userDetailData != null) {
                val token: String =
                    userDetailData.token
                builder.d("Authorization", "Bearer $token")
            }

            // Client-Language prefers the applied app language, while Accept-Language always uses
            // the system language.
            val language = LanguageUtils.getAppliedLanguage() ?: LanguageUtils.getSystemLanguage()
            val systemLanguage = LanguageUtils.getSystemLanguage()
            val zone = TimeZone.getDefault()
            val id = zone.id
            builder.a("Client-TimeZone", id)
            builder.a("Accept-Language", systemLanguage.toLanguageTag())
            builder.a("Client-Language", language.toLanguageTag())
            builder.a("Client-Version", "0.0.1")
            //tenant名称
            builder.a("tenant", CYApplication.instance.getString(R.string.coruse_tenants_name))
            // add oaid
            val oaid = if (Settings.oaid.isEmpty()) ("android_${GlobalData.androidId}".replace("\"","")) else if (("android_${Settings.oaid}").length <= 50) ("android_${Settings.oaid}".replace("\"","")) else ("android_${Settings.oaid}".substring(0, 50)).replace("\"","")
            Logger.debug("deviceId:$oaid")
            builder.a("Client-DeviceId", oaid)
            return chain.b(builder.b())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw e
        }
    }

}
