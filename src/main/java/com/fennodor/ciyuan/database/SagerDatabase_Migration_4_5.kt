/*
 * Upgrades schema 4 to 5: proxy_groups gains a non-null order column, and DEFAULT 0 fills existing
 * rows.
 */
package com.fennodor.ciyuan.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_4_5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `proxy_groups` ADD `order` INTEGER NOT NULL DEFAULT 0")
    }
}
