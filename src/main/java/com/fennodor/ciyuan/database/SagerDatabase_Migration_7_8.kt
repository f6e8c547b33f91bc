/*
 * Upgrades schema 7 to 8: rules gains a non-null appStatus text column, which is empty in existing
 * rows.
 */
package com.fennodor.ciyuan.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_7_8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `rules` ADD `appStatus` TEXT NOT NULL DEFAULT ''")
    }
}
