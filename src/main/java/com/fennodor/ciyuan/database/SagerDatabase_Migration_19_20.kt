/*
 * Upgrades schema 19 to 20: countryCode gains a nullable emoji text column, and existing rows read
 * 'defaultValue'.
 */
package com.fennodor.ciyuan.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_19_20 : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE countryCode ADD COLUMN emoji TEXT DEFAULT 'defaultValue'")
    }
}
