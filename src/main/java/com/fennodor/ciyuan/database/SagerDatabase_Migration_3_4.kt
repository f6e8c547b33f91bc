/*
 * Upgrades schema 3 to 4: proxy_entities gains a nullable snellBean BLOB column, which is NULL in
 * existing rows.
 */
package com.fennodor.ciyuan.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_3_4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `proxy_entities` ADD `snellBean` BLOB DEFAULT NULL")
    }
}
