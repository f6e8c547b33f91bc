/*
 * Writes two Settings values, then opens the same settings file a second time through Room and
 * reads them back through RoomPreferenceDataStore, so the test passes only if the writes reached
 * that file. tearDown restores the defaults with resetSettings, because Settings keeps one
 * database for the whole run.
 */
package com.fennodor.ciyuan

import androidx.room.Room
import androidx.room.RoomDatabase
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.database.preference.KeyValueDatabase
import com.fennodor.ciyuan.database.preference.RoomPreferenceDataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings are kept in settings.db, so they are there for whoever opens the database next. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() = resetSettings()

    @Test
    fun writtenSettingsAreReadFromTheReopenedDatabase() {
        Settings.fontSize = 11
        Settings.isPrivateBrowsing = true
        // Settings opened its file on the application of the run's first use; open that same file.
        val field = Settings::class.java.getDeclaredField("instance\$delegate").apply { isAccessible = true }
        val path = ((field.get(Settings) as Lazy<*>).value as RoomDatabase).openHelper.writableDatabase.path!!

        val reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), KeyValueDatabase::class.java, path)
            .allowMainThreadQueries().build()
        try {
            val store = RoomPreferenceDataStore(reopened.keyValuePairDao())
            // -1 and false as defaults make a missing key fail the assertions instead of matching.
            assertEquals(11, store.getInt("fontSize", -1))
            assertTrue(store.getBoolean("isPrivateBrowsing", false))
        } finally {
            // Closes the second instance even when an assertion throws, so it doesn't stay open
            // beside the one Settings holds.
            reopened.close()
        }
    }
}
