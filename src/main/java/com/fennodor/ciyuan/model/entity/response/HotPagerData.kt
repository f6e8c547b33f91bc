package com.fennodor.ciyuan.model.entity.response

class HotPagerData(val hots: List<HotData>)
