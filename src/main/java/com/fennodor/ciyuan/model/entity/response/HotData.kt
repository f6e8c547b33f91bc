package com.fennodor.ciyuan.model.entity.response

class HotData(val title: String, val url: String)
