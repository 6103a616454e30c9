/*
 * Declares the Room database with one table built from RalmetoInfoEntity at schema version 2, and
 * exposes that table through ralmetoDao, which Room implements.
 */
package com.valbeto.features.ralmeto.data.datasource.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity
import ralmeto.dao.RalmetoInfoDao

@Database(
    entities = [RalmetoInfoEntity::class],
    version = 2,
    exportSchema = false
)
abstract class RalmetoDatabase : RoomDatabase() {
    abstract fun ralmetoDao(): RalmetoInfoDao

    companion object {
        @Volatile
        @JvmField
        var instance: RalmetoDatabase? = null

    }
}
