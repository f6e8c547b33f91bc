package com.fennodor.ciyuan.model.entity.response

class InitializeData(val mod: String?)
