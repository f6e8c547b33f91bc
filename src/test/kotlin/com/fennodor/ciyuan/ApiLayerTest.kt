package com.fennodor.ciyuan

import com.fennodor.ciyuan.model.api.ApiException
import com.fennodor.ciyuan.model.api.ApiFactory
import com.fennodor.ciyuan.model.api.ApiResponse
import com.fennodor.ciyuan.model.api.EncryptUtils
import com.fennodor.ciyuan.model.api.ExceptionBack
import com.fennodor.ciyuan.model.api.GsonResponseBodyConverter
import com.fennodor.ciyuan.model.api.ProgressListener
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.model.entity.response.UserDetailData
import com.google.gson.reflect.TypeToken
import crypto.CipherUtils
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network layer under the API calls: error mapping, response decoding, request encryption, progress. */
@RunWith(RobolectricTestRunner::class)
class ApiLayerTest {

    @Test
    fun apiExceptionMapsCodesAndKeepsAGivenApiException() {
        assertEquals("没有数据", ApiException(ApiException.ErrorNoData).message)
        assertEquals("未知错误", ApiException().message)
        assertEquals("数据错误", ApiException(ApiException.EXPIRED_LOGIN).message) // server codes: default text
        assertEquals(ApiException.UNKNOWN, ApiException("boom").status_code)

        val given = ApiException(ApiException.EXPIRED_LOGIN, "登录已失效")
        assertSame(given, ApiException.getInstance(ApiException.COMMDEFAULT, "other", given))
        val wrapped = ApiException.getInstance(ApiException.ErrorParamMissing, null, IOException("io"))
        assertEquals(ApiException.ErrorParamMissing, wrapped.status_code)
        assertEquals("参数缺失", wrapped.message)
    }

    @Test
    fun exceptionBackMapsKeysAndWrapsOtherThrowables() {
        assertEquals("网络错误", ExceptionBack(ExceptionBack.ErrorNet).exception.message)
        assertEquals("given", ExceptionBack(ExceptionBack.ErrorNet, "given").exception.message)

        val given = ApiException(ApiException.EXPIRED_LOGIN, "登录已失效")
        assertSame(given, ExceptionBack(ExceptionBack.ErrorNet, given).exception)
        val wrapped = ExceptionBack(ExceptionBack.ErrorNet, IOException("timeout"))
        assertEquals("timeout", wrapped.exception.message)
        assertEquals(ApiException.UNKNOWN, wrapped.exception.status_code)
        assertEquals(ExceptionBack.ErrorNet, wrapped.key)
        assertEquals("网络错误", ExceptionBack(ExceptionBack.ErrorNet, IOException()).exception.message)
    }

    @Test
    fun converterReadsPlainAndEncryptedBodies() {
        val json = """{"code":200,"msg":"ok","data":{"token":"t1","nickname":"用户0001"}}"""
        val converter = GsonResponseBodyConverter<ApiResponse<UserDetailData>>(
            GlobalData.gson, object : TypeToken<ApiResponse<UserDetailData>>() {}.type
        )
        for (body in listOf(json, CipherUtils.encrypt(json)!!)) {
            val response = converter.convert(body.toResponseBody("application/json".toMediaType()))
            assertEquals(200, response.code)
            assertEquals("t1", response.data!!.token)
            assertEquals("用户0001", response.data!!.nickname)
        }
    }

    @Test
    fun encryptOriginApiEncryptsTheBodyOrGivesEmpty() {
        val json = """{"phone":"13800000001","code":"123456"}"""
        val post = Request.Builder().url("http://127.0.0.1/api/user/loginByCode")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        assertEquals(json, CipherUtils.decrypt(CipherUtils.key(), EncryptUtils.encryptOriginApi(post)))

        val get = Request.Builder().url("http://127.0.0.1/api/hot/words").build()
        assertEquals("", EncryptUtils.encryptOriginApi(get))
    }

    @Test
    fun progressListenerFollowsTheResponseBodyToDone() {
        ApiServer.start("on")
        val calls = mutableListOf<Triple<Long, Long, Boolean>>()
        val listener = object : ProgressListener {
            override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                calls += Triple(bytesRead, contentLength, done)
            }
        }
        val words = ApiFactory.getApiService(listener).getHotWords(Any()).blockingFirst().data!!
        assertEquals("天气预报", words.first())

        val (read, length, done) = calls.last()
        assertTrue(done)
        assertTrue(length > 0)
        assertEquals(length, read)
        assertTrue(calls.filter { it.third }.all { it.first == length }) // done only once all is read
    }
}
