/*
 * Upgrades schema 2 to 3: proxy_entities gains a nullable hysteriaBean BLOB column, which is NULL
 * in existing rows.
 */
package com.fennodor.ciyuan.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_2_3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `proxy_entities` ADD `hysteriaBean` BLOB DEFAULT NULL")
    }
}
