/*
 * Upgrades schema 8 to 9: proxy_entities gains a nullable sshBean BLOB column, which is NULL in
 * existing rows.
 */
package com.fennodor.ciyuan.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_8_9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `proxy_entities` ADD `sshBean` BLOB DEFAULT NULL")
    }
}
