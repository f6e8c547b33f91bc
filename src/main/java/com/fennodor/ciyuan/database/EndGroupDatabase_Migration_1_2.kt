/*
 * Room migration from version 1 to 2. Because the new column is NOT NULL, the empty-string default
 * is what gives existing endGroups rows a value.
 */
package com.fennodor.ciyuan.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object EndGroupDatabase_Migration_1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 在 endGroups 表中添加 endGroupId 列
        database.execSQL("ALTER TABLE `endGroups` ADD `endGroupId` TEXT NOT NULL DEFAULT ''")
    }
}
