package com.fennodor.ciyuan.model.api

/**
 * The envelope of every API response: code API_DEFAULT means success.
 */
class ApiResponse<T>(val code: Int, val msg: String?, val data: T?)
