package com.fennodor.ciyuan.database

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Query
import androidx.room.RoomDatabase
import com.fennodor.ciyuan.model.entity.bean.CollectData

@Database(entities = [CollectData::class], version = 1, exportSchema = false)
abstract class CollectDatabase : RoomDatabase() {
    abstract fun collectDataDao(): CollectDataDao
}

@Dao
interface CollectDataDao : BaseDao<CollectData> {
    @Query("SELECT * FROM collect_data ORDER BY id DESC")
    fun getAll(): List<CollectData>

    @Query("SELECT * FROM collect_data WHERE id = :id")
    fun get(id: Long): CollectData?

    @Query("SELECT * FROM collect_data WHERE url = :url LIMIT 1")
    fun find(url: String): CollectData?

    @Query("DELETE FROM collect_data")
    fun clear()
}
