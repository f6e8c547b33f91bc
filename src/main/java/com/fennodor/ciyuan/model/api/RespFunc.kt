package com.fennodor.ciyuan.model.api

import io.reactivex.rxjava3.functions.Function

/**
 * Unwraps a response: its data on success, an ApiException with the server's code and message
 * otherwise. A success without data gives Unit, since Rx emits no null.
 */
class RespFunc<T : Any> : Function<ApiResponse<T>, T> {
    override fun apply(response: ApiResponse<T>): T {
        if (response.code != ApiException.API_DEFAULT) {
            throw ApiException(response.code, response.msg ?: ApiException.getErrorMessage(response.code))
        }
        @Suppress("UNCHECKED_CAST")
        return response.data ?: Unit as T
    }
}
