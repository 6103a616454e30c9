/*
 * Room database whose only table comes from FtueInfoEntity.
 */
package com.valbeto.libraries.ftuelib.data.datasource.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valbeto.libraries.ftuelib.data.datasource.models.FtueInfoEntity

/**
 * Because exportSchema is false, Room writes no schema file for version 1.
 */
@Database(entities = [FtueInfoEntity::class], version = 1, exportSchema = false)
abstract class FtueDatabase : RoomDatabase() {
  companion object {}
}
