/*
 * Room migration from version 1 to 2 that rebuilds endInfos with a non-null integer id key and a
 * nullable app_id. SQLite cannot change column definitions in place, hence the copy.
 */
package com.fennodor.ciyuan.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object EndInfoDatabase_Migration_1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS 'endInfos_new' ('id' INTEGER PRIMARY KEY NOT NULL, 'app_id' TEXT DEFAULT NULL)")
        // SELECT * copies by position, so the old table must hold exactly these two columns in
        // this order.
        database.execSQL("INSERT INTO 'endInfos_new' SELECT * FROM 'endInfos'")
        database.execSQL("DROP TABLE 'endInfos'")
        database.execSQL("ALTER TABLE 'endInfos_new' RENAME TO 'endInfos'")
    }
}
