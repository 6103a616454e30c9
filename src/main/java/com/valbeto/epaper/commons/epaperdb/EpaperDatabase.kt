/*
 * Room database over epaper, magazine and city-edition tables; Room generates the two DAO getters,
 * one for city editions, one for magazines.
 */
package com.valbeto.epaper.commons.epaperdb

import androidx.room.Database
import androidx.room.RoomDatabase
import app.belvevan.BelveVanDao
import com.valbeto.epaper.commons.belvevan.localdatasource.BelveVanEntity
import com.valbeto.epaper.epapermain.data.model.EpaperInfo
import com.valbeto.epaper.magazine.data.MagazineInfo
import epaper.db.MagazineDao

@Database(
    entities = [EpaperInfo::class, MagazineInfo::class, BelveVanEntity::class], version = 4
)
abstract class EpaperDatabase : RoomDatabase() {

    abstract fun epaperDao(): BelveVanDao

    abstract fun magazineDao(): MagazineDao

    companion object {
        /**
         * Volatile, so an instance stored on one thread is seen by others; it starts null.
         */
        @Volatile
        @JvmField
        var INSTANCE: EpaperDatabase ? = null
    }


}
