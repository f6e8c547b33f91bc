/*
 * Wraps each response body in a ProgressResponseBody tied to the given listener; a response
 * without a body is rebuilt with no body.
 */
package com.fennodor.ciyuan.model.api

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(listener: ProgressListener?) : Interceptor {
    private val listener: ProgressListener? = listener

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse: Response = chain.proceed(chain.request())
        return originalResponse.newBuilder().body(
            originalResponse.body?.let {
                ProgressResponseBody(
                    it,
                    listener
                )
            }
        ).build()
    }
}
