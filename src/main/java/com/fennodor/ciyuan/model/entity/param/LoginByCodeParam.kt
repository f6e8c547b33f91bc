package com.fennodor.ciyuan.model.entity.param

/**
 * code is the SMS code sent to phone.
 */
class LoginByCodeParam(val code: String, val phone: String)
