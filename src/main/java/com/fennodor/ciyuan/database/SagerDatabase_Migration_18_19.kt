/*
 * Upgrades schema 18 to 19: proxy_entities gains a nullable appId text column, and existing rows
 * read 'defaultValue'.
 */
package com.fennodor.ciyuan.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_18_19 : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE proxy_entities ADD COLUMN appId TEXT DEFAULT 'defaultValue'")
    }
}
