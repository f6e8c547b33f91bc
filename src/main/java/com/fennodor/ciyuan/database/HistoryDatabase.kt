package com.fennodor.ciyuan.database

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Query
import androidx.room.RoomDatabase
import com.fennodor.ciyuan.model.entity.bean.HistoryData

@Database(entities = [HistoryData::class], version = 1, exportSchema = false)
abstract class HistoryDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
}

@Dao
interface HistoryDao : BaseDao<HistoryData> {
    @Query("SELECT * FROM history_data ORDER BY id DESC")
    fun getAll(): List<HistoryData>

    @Query("SELECT * FROM history_data WHERE id = :id")
    fun get(id: Long): HistoryData?

    @Query("SELECT * FROM history_data WHERE url = :url LIMIT 1")
    fun find(url: String): HistoryData?

    @Query("DELETE FROM history_data")
    fun clear()
}
