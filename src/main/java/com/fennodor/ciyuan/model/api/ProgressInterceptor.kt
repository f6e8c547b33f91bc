package com.fennodor.ciyuan.model.api

import y3.d0_2
import y3.w_2

class ProgressInterceptor(listener: ProgressListener?) : w_2 {
    private val listener: ProgressListener? = listener

    override fun intercept(chain: w_2.a_2): d0_2 {
        val originalResponse: d0_2 = chain.b(chain.request())
        // The response is rebuilt with its body wrapped for progress reporting. A null body stays
        // null.
        return originalResponse.N().b(
            originalResponse.a()?.let {
                ProgressResponseBody(
                    it,
                    listener
                )
            }
        ).c()
    }
}
