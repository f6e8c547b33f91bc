package com.fennodor.ciyuan

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.fennodor.ciyuan.database.EndGroupDatabase_Migration_1_2
import com.fennodor.ciyuan.database.EndInfoDatabase_Migration_1_2
import com.fennodor.ciyuan.database.SagerDatabase_Migration_18_19
import com.fennodor.ciyuan.database.SagerDatabase_Migration_19_20
import com.fennodor.ciyuan.database.SagerDatabase_Migration_2_3
import com.fennodor.ciyuan.database.SagerDatabase_Migration_3_4
import com.fennodor.ciyuan.database.SagerDatabase_Migration_4_5
import com.fennodor.ciyuan.database.SagerDatabase_Migration_5_6
import com.fennodor.ciyuan.database.SagerDatabase_Migration_7_8
import com.fennodor.ciyuan.database.SagerDatabase_Migration_8_9
import com.fennodor.ciyuan.database.SagerDatabase_Migration_9_10
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each migration, run on a database holding the table it changes, adds its column or table and keeps the rows. */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    /**
     * columns is pasted as is into CREATE TABLE, so it must be a valid SQL column list.
     */
    private class Case(val migration: Migration, val table: String, val columns: String, val changed: String, val added: String)

    private val proxies = "proxy_entities"
    /**
     * Each entry's table and columns must hold what its migration's SQL reads or alters, or
     * migrate throws before any assertion. 5_6 is the one entry whose changed differs from table:
     * proxy_entities gets the row, and stats must come out holding packageName.
     */
    private val cases = listOf(
        Case(EndGroupDatabase_Migration_1_2, "endGroups", "id INTEGER PRIMARY KEY", "endGroups", "endGroupId"),
        Case(EndInfoDatabase_Migration_1_2, "endInfos", "id INTEGER PRIMARY KEY NOT NULL, app_id TEXT", "endInfos", "app_id"),
        Case(SagerDatabase_Migration_2_3, proxies, "id INTEGER PRIMARY KEY", proxies, "hysteriaBean"),
        Case(SagerDatabase_Migration_3_4, proxies, "id INTEGER PRIMARY KEY", proxies, "snellBean"),
        Case(SagerDatabase_Migration_4_5, "proxy_groups", "id INTEGER PRIMARY KEY", "proxy_groups", "order"),
        Case(SagerDatabase_Migration_5_6, proxies, "id INTEGER PRIMARY KEY", "stats", "packageName"),
        Case(SagerDatabase_Migration_7_8, "rules", "id INTEGER PRIMARY KEY", "rules", "appStatus"),
        Case(SagerDatabase_Migration_8_9, proxies, "id INTEGER PRIMARY KEY", proxies, "sshBean"),
        Case(SagerDatabase_Migration_9_10, proxies, "id INTEGER PRIMARY KEY", proxies, "wgBean"),
        Case(SagerDatabase_Migration_18_19, proxies, "id INTEGER PRIMARY KEY", proxies, "appId"),
        Case(SagerDatabase_Migration_19_20, "countryCode", "code TEXT PRIMARY KEY NOT NULL, name TEXT", "countryCode", "emoji"),
    )

    /**
     * name(null) makes the helper open an in-memory database, so each case starts empty and leaves
     * no file behind.
     */
    private fun openInMemory(): SupportSQLiteDatabase = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                // The callbacks do nothing, so the schema comes only from the test's own CREATE
                // TABLE.
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
    ).writableDatabase

    private fun columns(db: SupportSQLiteDatabase, table: String) =
        db.query("PRAGMA table_info(`$table`)").use { c -> generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList() }

    /**
     * COUNT(*) always yields one row, so moveToFirst lands on it.
     */
    private fun count(db: SupportSQLiteDatabase, table: String) =
        db.query("SELECT COUNT(*) FROM `$table`").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun eachMigrationAddsItsColumnOrTableAndKeepsRows() {
        for (case in cases) {
            val name = case.migration.javaClass.simpleName
            // use closes each database after its case, even when an assertion throws.
            openInMemory().use { db ->
                db.execSQL("CREATE TABLE `${case.table}` (${case.columns})")
                // countryCode has no id column; its key is code.
                val key = if (case.table == "countryCode") "code" else "id"
                // '1' is text; in an INTEGER PRIMARY KEY column SQLite stores it as the integer 1,
                // and code keeps it as text.
                db.execSQL("INSERT INTO `${case.table}` ($key) VALUES ('1')")
                case.migration.migrate(db)
                assertTrue("$name adds ${case.added}", case.added in columns(db, case.changed))
                // The row count is read from table, not changed, since that is where the row was
                // put.
                assertEquals("$name keeps the rows", 1, count(db, case.table))
            }
        }
    }
}
