package com.fennodor.ciyuan.model.entity.param

class InitializeParam
