/*
 * Builds Retrofit ApiService instances over one shared OkHttp builder that carries logging, a
 * 15-second connect timeout, and Gson and RxJava 3 adapters. Each getApiService call mutates that
 * builder. It adds an AuthenticationInterceptor once and, for the listener overload, swaps in a
 * fresh ProgressInterceptor. It then rebuilds the client and Retrofit and stores the result in
 * retrofit. Because the builder is shared, interceptors added by one call stay in place for every
 * later call.
 */
package com.fennodor.ciyuan.model.api

import com.fennodor.ciyuan.model.api.service.ApiService
import com.fennodor.ciyuan.model.entity.local.GlobalData

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import app.log.Logger

object ApiFactory {
    private val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
    private var retrofitBuilder: Retrofit.Builder

    init {
        // 设置OkHttp的日志拦截器，Log.Level 设置为 BODY
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            Logger.print(message)
        }.apply {
            this.setLevel(HttpLoggingInterceptor.Level.BODY)
        }
        // The logging interceptor is registered first, so as an application interceptor it records
        // requests before AuthenticationInterceptor adds its headers.
        okHttpClientBuilder.addInterceptor(loggingInterceptor).connectTimeout(15, TimeUnit.SECONDS)
        retrofitBuilder = Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            // The setting "ciyuan.api.baseUrl" points runs and tests at another server
            .baseUrl(System.getProperty("ciyuan.api.baseUrl", "https://api.app.example"))

        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GlobalData.gson))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GlobalData.gson
                )
            )
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
    }

    private lateinit var retrofit: Retrofit

    private fun <S> createService(serviceClass: Class<S>): S {
        val interceptor = AuthenticationInterceptor(false)
        // The lookup keeps repeated calls from stacking several authentication interceptors; the
        // new instance is discarded when one is already present.
        val match = okHttpClientBuilder.interceptors().find { it is AuthenticationInterceptor }
        if (match == null) {
            okHttpClientBuilder.addInterceptor(interceptor)
        }
        retrofit = retrofitBuilder.client(okHttpClientBuilder.build()).build()
        return retrofit.create(serviceClass)
    }

    fun getApiService(): ApiService {
        return createService(ApiService::class.java)
    }

    private fun <S> createService(serviceClass: Class<S>, listener: ProgressListener): S {
        val interceptor = AuthenticationInterceptor(false)
        val matchAuth = okHttpClientBuilder.interceptors().find { it is AuthenticationInterceptor }
        if (matchAuth == null) {
            okHttpClientBuilder.addInterceptor(interceptor)
        }
        // 只保留当前监听的进度拦截器
        okHttpClientBuilder.interceptors().removeAll { it is ProgressInterceptor }
        okHttpClientBuilder.addInterceptor(ProgressInterceptor(listener))
        retrofit = retrofitBuilder.client(okHttpClientBuilder.build()).build()
        return retrofit.create(serviceClass)

    }

    fun getApiService(listener: ProgressListener): ApiService {
        return this.createService(ApiService::class.java, listener)
    }
}
