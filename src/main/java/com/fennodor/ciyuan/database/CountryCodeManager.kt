/*
 * Lazily opens the country-code Room database and wraps its DAO in three calls: a blocking read of
 * every entry, and suspending create and update calls. Only update notifies the registered
 * listeners. It does so from a finally block over a copy of the list, so they fire even if the
 * write throws. create inserts without telling anyone.
 */
package com.fennodor.ciyuan.database

import androidx.room.Room
import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.model.entity.response.CountryPhoneData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CountryCodeManager {
    private val callbacks = mutableListOf<() -> Unit>()
    /**
     * Built the same way as the other managers: the directory is created first, the tables are
     * wiped on an unmigrated version change, and Room's async queries are launched on GlobalScope.
     */
    private val instance: CountryCodeDatabase by lazy {
        val databasePath = CYApplication.instance.getDatabasePath("country_code.db")
        databasePath.parentFile?.mkdirs()
        Room.databaseBuilder(
            CYApplication.instance,
            CountryCodeDatabase::class.java,
            "country_code.db"
        )
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .enableMultiInstanceInvalidation()
            .setQueryExecutor { GlobalScope.launch { it.run() } }
            .build()
    }

    fun getAll(): List<CountryPhoneData> {

        return instance.countryPhoneDataDao().getAllCountryCode()

    }

    suspend fun create(list: List<CountryPhoneData>){
        instance.countryPhoneDataDao().createCodes(list)
    }

    suspend fun update(infoList: List<CountryPhoneData>) {
        try {
            instance.countryPhoneDataDao().upDataCodes(infoList)
        } finally {
            callbacks.toList().forEach { it.invoke() }
        }
    }

    fun registerCallback(callback: () -> Unit) {
        callbacks.add(callback)
    }

    fun unregisterCallback(callback: () -> Unit) {
        callbacks.remove(callback)
    }
}
