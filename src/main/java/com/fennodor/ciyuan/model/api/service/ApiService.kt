package com.fennodor.ciyuan.model.api.service

import com.fennodor.ciyuan.model.api.ApiResponse
import com.fennodor.ciyuan.model.entity.param.InitializeParam
import com.fennodor.ciyuan.model.entity.param.LoginByCodeParam
import com.fennodor.ciyuan.model.entity.param.SendUsSmsParam
import com.fennodor.ciyuan.model.entity.response.CaptchaData
import com.fennodor.ciyuan.model.entity.response.HotPagerData
import com.fennodor.ciyuan.model.entity.response.InitializeData
import com.fennodor.ciyuan.model.entity.response.UserDetailData
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("api/user/sendSms")
    fun sendUserSms(@Body param: SendUsSmsParam): Observable<ApiResponse<Any>>

    @POST("api/user/cancel")
    fun userCancel(@Body param: Any): Observable<ApiResponse<Any>>

    @POST("api/hot/words")
    fun getHotWords(@Body param: Any): Observable<ApiResponse<ArrayList<String>>>

    @POST("api/app/initialize")
    fun initialize(@Body param: InitializeParam): Observable<ApiResponse<InitializeData>>

    @POST("api/user/captcha")
    fun getUserCaptcha(@Body param: Any): Observable<ApiResponse<CaptchaData>>

    @POST("api/hot/pages")
    fun getUserHots(@Body param: Any): Observable<ApiResponse<List<HotPagerData>>>

    @POST("api/user/loginByCode")
    fun loginByCode(@Body param: LoginByCodeParam): Observable<ApiResponse<UserDetailData>>
}
