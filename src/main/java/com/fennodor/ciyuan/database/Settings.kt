package com.fennodor.ciyuan.database

import androidx.room.Room
import app.util.booleanPreference
import app.util.intPreference
import app.util.stringPreference
import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.database.preference.KeyValueDatabase
import com.fennodor.ciyuan.database.preference.RoomPreferenceDataStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Settings {

    private val instance by lazy {
        // Create the database directory before Room opens the file.
        CYApplication.application.getDatabasePath("settings.db").parentFile?.mkdirs()
        // On a schema version change with no migration, all stored settings are wiped.
        Room.databaseBuilder(CYApplication.application, KeyValueDatabase::class.java, "settings.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .enableMultiInstanceInvalidation()
            .setQueryExecutor { GlobalScope.launch { it.run() } }
            .build()
    }
    /**
     * Eager, so first touching Settings opens the database. Main-thread queries are allowed, so
     * the preferences below read synchronously.
     */
    val dataStore = RoomPreferenceDataStore(instance.keyValuePairDao())
    /**
     * Keys are the stored names, so renaming one loses saved values. Each lambda gives the value
     * used when its key is absent.
     */
    var oaid by stringPreference(dataStore, "oaid") { "" }
    var searchEngine by intPreference(dataStore, "searchEngine") { 0 }
    var isPrivateBrowsing by booleanPreference(dataStore, "isPrivateBrowsing") { false }
    var isNoPicture by booleanPreference(dataStore, "isNoPicture") { false }
    var fontSize by intPreference(dataStore, "fontSize") { 4 }
    var fragmentStyle by intPreference(dataStore, "fragmentStyle") { 0 }
    var isDrak by booleanPreference(dataStore, "isDrak") { false }
}
