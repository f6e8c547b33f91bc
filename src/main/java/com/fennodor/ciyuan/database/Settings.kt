/*
 * Exposes app settings as delegated properties, each bound to one key in a RoomPreferenceDataStore
 * over a lazily opened key-value database in settings.db. The trailing lambda gives each key's
 * default.
 */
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

    /**
     * The database opens on first use, after its directory is created. Main-thread queries are
     * allowed so that property getters work on any thread. A version change that has no migration
     * recreates the database and drops the stored settings.
     */
    private val instance by lazy {
        CYApplication.application.getDatabasePath("settings.db").parentFile?.mkdirs()
        Room.databaseBuilder(CYApplication.application, KeyValueDatabase::class.java, "settings.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .enableMultiInstanceInvalidation()
            .setQueryExecutor { GlobalScope.launch { it.run() } }
            .build()
    }
    val dataStore = RoomPreferenceDataStore(instance.keyValuePairDao())
    var oaid by dataStore.stringPreference("oaid") { "" }
    var searchEngine by dataStore.intPreference("searchEngine") { 0 }
    var isPrivateBrowsing by dataStore.booleanPreference("isPrivateBrowsing") { false }
    var isNoPicture by dataStore.booleanPreference("isNoPicture") { false }
    var fontSize by dataStore.intPreference("fontSize") { 4 }
    var fragmentStyle by dataStore.intPreference("fragmentStyle") { 0 }
    /**
     * The value is stored under the key "isDrak", so changing that string would leave saved values
     * unread.
     */
    var isDark by dataStore.booleanPreference("isDrak") { false }
}
