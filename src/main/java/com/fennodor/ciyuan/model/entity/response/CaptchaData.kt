package com.fennodor.ciyuan.model.entity.response

/**
 * image is a data URI ("data:image/png;base64,...").
 */
class CaptchaData(val captcha_id: String, val image: String)
