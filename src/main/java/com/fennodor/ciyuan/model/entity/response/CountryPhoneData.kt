package com.fennodor.ciyuan.model.entity.response

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "countryCode")
data class CountryPhoneData(
    @PrimaryKey val code: String,
    val name: String? = null,
    val phoneCode: String? = null,
    val emoji: String? = null
)
