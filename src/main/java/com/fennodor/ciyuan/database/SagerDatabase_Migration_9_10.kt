/*
 * Upgrades schema 9 to 10: proxy_entities gains a nullable wgBean BLOB column, which is NULL in
 * existing rows.
 */
package com.fennodor.ciyuan.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_9_10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `proxy_entities` ADD `wgBean` BLOB DEFAULT NULL")
    }
}
