package com.fennodor.ciyuan.model.entity.response

class UserDetailData(val token: String, val nickname: String?)
