package com.fennodor.ciyuan.model.entity.local

class StatusBack(val status: Int, val extra: Any? = null)
