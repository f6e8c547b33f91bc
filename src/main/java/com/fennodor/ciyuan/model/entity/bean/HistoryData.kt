package com.fennodor.ciyuan.model.entity.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "history_data")
data class HistoryData(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var title: String? = null,
    var url: String? = null,
    var icon: ByteArray? = null
) {
    @Ignore
    var selected: Boolean = false

    @Ignore
    var editor: Boolean = false
}
