package com.fennodor.ciyuan.database

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Update
import com.fennodor.ciyuan.model.entity.response.CountryPhoneData

@Database(entities = [CountryPhoneData::class], version = 1, exportSchema = false)
abstract class CountryCodeDatabase : RoomDatabase() {
    abstract fun countryPhoneDataDao(): CountryPhoneDataDao
}

@Dao
interface CountryPhoneDataDao {
    @Query("SELECT * FROM countryCode")
    fun getAllCountryCode(): List<CountryPhoneData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createCodes(list: List<CountryPhoneData>)

    @Update
    fun upDataCodes(list: List<CountryPhoneData>)
}
