/*
 * Wraps the remote API calls for SMS, account cancellation, hot words, initialization config,
 * captcha, the discover page and SMS login behind one lazily created shared instance. Each method
 * calls the service that ApiFactory returns at that moment and passes the response through
 * RespFunc. It then moves downstream delivery onto the io scheduler. Callers reach the instance
 * only through getRepository, which reads the private property whose getter builds it on first
 * access.
 */
package com.fennodor.ciyuan.model.source.remote

import com.fennodor.ciyuan.model.api.ApiFactory
import com.fennodor.ciyuan.model.api.RespFunc
import com.fennodor.ciyuan.model.entity.param.InitializeParam
import com.fennodor.ciyuan.model.entity.param.LoginByCodeParam
import com.fennodor.ciyuan.model.entity.param.SendUsSmsParam
import com.fennodor.ciyuan.model.entity.response.CaptchaData
import com.fennodor.ciyuan.model.entity.response.HotPagerData
import com.fennodor.ciyuan.model.entity.response.InitializeData
import com.fennodor.ciyuan.model.entity.response.UserDetailData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 操作相关
 */
class CommonRepository private constructor(){
    companion object {
        /**
         * The backing field stays null until the first read, when the custom getter fills it, so a
         * read through the getter never yields null.
         */
        private var commonRepository: CommonRepository? = null
        get() {
            if(field == null){
                field = CommonRepository()
            }
            return field
        }

        /**
         * The !! cannot throw here because reading commonRepository runs the getter above, which
         * creates the instance when the field is null.
         */
        fun getRepository(): CommonRepository {
            return commonRepository!!
        }

    }


    /**
     * This getter has no backing field, so ApiFactory.getApiService() is called again on every
     * access instead of being cached in this repository.
     */
    private val apiService get() = ApiFactory.getApiService()

    /**
     * 发送短信
     */
    fun sendUserSms(param : SendUsSmsParam): Observable<Any> {
        // observeOn(Schedulers.io()) only affects operators and subscribers below it. It does not
        // choose the thread the request itself runs on.
        return apiService.sendUserSms(param).map(RespFunc()).observeOn(Schedulers.io())
    }

    /**
     * 注销账号
     */
    fun cancelUser(): Observable<Any> {
        // The endpoint takes a body argument, and an empty Any() is passed for it.
        return apiService.userCancel(Any()).map(RespFunc()).observeOn(Schedulers.io())
    }

    /**
     * 热词提示
     */
    fun getHotWords(): Observable<ArrayList<String>> {
        return apiService.getHotWords(Any()).map(RespFunc()).observeOn(Schedulers.io())
    }

    /**
     * 初始化配置
     */
    fun getInitialize(): Observable<InitializeData> {
        // A new default InitializeParam is built on each call.
        return apiService.initialize(InitializeParam()).map(RespFunc()).observeOn(Schedulers.io())
    }

    /**
     * 获取用户验证码
     */
    fun getUserCaptcha(): Observable<CaptchaData> {
        return apiService.getUserCaptcha(Any()).map(RespFunc()).observeOn(Schedulers.io())
    }

    /**
     * 发现页
     */
    fun getUserHots(): Observable<List<HotPagerData>> {
        return apiService.getUserHots(Any()).map(RespFunc()).observeOn(Schedulers.io())
    }

    /**
     * 短信登录
     */
    fun loginByCode(param : LoginByCodeParam): Observable<UserDetailData> {
        return apiService.loginByCode(param).map(RespFunc()).observeOn(Schedulers.io())
    }



}
