package com.fennodor.ciyuan.model.entity.param

/**
 * code is the typed text of the picture captcha captcha_id.
 */
class SendUsSmsParam(val code: String, val captcha_id: String, val phone: String)
