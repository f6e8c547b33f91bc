/*
 * Upgrades schema 5 to 6 by creating the stats table, keyed by packageName, with non-null TCP and
 * UDP connection counts and uplink and downlink columns; the step is skipped if the table already
 * exists.
 */
package com.fennodor.ciyuan.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_5_6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `stats` (`packageName` TEXT NOT NULL, `tcpConnections` INTEGER NOT NULL, `udpConnections` INTEGER NOT NULL, `uplink` INTEGER NOT NULL, `downlink` INTEGER NOT NULL, PRIMARY KEY(`packageName`))")
    }
}
