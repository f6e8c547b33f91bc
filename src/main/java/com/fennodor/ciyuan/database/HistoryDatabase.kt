package com.fennodor.ciyuan.database

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Update
import com.fennodor.ciyuan.model.entity.bean.HistoryData

@Database(entities = [HistoryData::class], version = 1, exportSchema = false)
abstract class HistoryDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
}

@Dao
interface HistoryDao {
    @Insert
    fun insert(data: HistoryData): Long

    @Insert
    fun insert(list: List<HistoryData>)

    @Update
    fun update(data: HistoryData): Int

    @Update
    fun update(list: List<HistoryData>): Int

    @Delete
    fun delete(data: HistoryData): Int

    @Delete
    fun delete(list: List<HistoryData>): Int

    @Query("SELECT * FROM history_data ORDER BY id DESC")
    fun getAll(): List<HistoryData>

    @Query("SELECT * FROM history_data WHERE id = :id")
    fun get(id: Long): HistoryData?

    @Query("SELECT * FROM history_data WHERE url = :url LIMIT 1")
    fun find(url: String): HistoryData?

    @Query("DELETE FROM history_data")
    fun clear()
}
