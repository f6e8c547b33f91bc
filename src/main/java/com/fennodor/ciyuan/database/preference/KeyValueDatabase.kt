package com.fennodor.ciyuan.database.preference

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.RoomDatabase

/**
 * One setting: its value is kept as text and parsed by the reader's type.
 */
@Entity(tableName = "key_value_pair")
class KeyValuePair(@PrimaryKey val key: String, val value: String?)

@Database(entities = [KeyValuePair::class], version = 1, exportSchema = false)
abstract class KeyValueDatabase : RoomDatabase() {
    abstract fun keyValuePairDao(): KeyValuePairDao
}

@Dao
interface KeyValuePairDao {
    @Query("SELECT * FROM key_value_pair WHERE `key` = :key")
    fun get(key: String): KeyValuePair?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(pair: KeyValuePair)
}
