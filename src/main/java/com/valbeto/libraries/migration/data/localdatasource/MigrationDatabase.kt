/*
 * Declares the Room database that holds the thirteen entity tables listed below and exposes a
 * single DAO for them. Room generates the concrete subclass from these annotations: it creates one
 * table per entity class and converts columns through the registered converter class. Callers get
 * the DAO through dao() once the database is built. Any change to an entity's columns needs a new
 * version number.
 */
package com.valbeto.libraries.migration.data.localdatasource

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.installation.FcmTopicDao
import app.support.DeepLinks
import com.valbeto.libraries.migration.data.model.BannerInfo
import com.valbeto.libraries.migration.data.model.BottomNavInfo
import com.valbeto.libraries.migration.data.model.BrandInfo
import com.valbeto.libraries.migration.data.model.CategoryInfo
import com.valbeto.libraries.migration.data.model.CityStateInfo
import com.valbeto.libraries.migration.data.model.ClickInfo
import com.valbeto.libraries.migration.data.model.FCMTopicInfo
import com.valbeto.libraries.migration.data.model.HeaderNavInfo
import com.valbeto.libraries.migration.data.model.HomeCatInfo
import com.valbeto.libraries.migration.data.model.PrimeBrandInfo
import com.valbeto.libraries.migration.data.model.ReadStoryInfo
import com.valbeto.libraries.migration.data.model.SettingInfo
import com.valbeto.libraries.migration.data.model.TabInfo

/**
 * Because exportSchema is false, Room writes no schema file. Room compares version 14 with the
 * version stored on the device to decide whether a migration must run.
 */
@Database(
    entities = [
        CategoryInfo::class,
        BrandInfo::class,
        PrimeBrandInfo::class,
        ClickInfo::class,
        TabInfo::class,
        HeaderNavInfo::class,
        BottomNavInfo::class,
        HomeCatInfo::class,
        FCMTopicInfo::class, ReadStoryInfo::class,
        CityStateInfo::class, SettingInfo::class, BannerInfo::class
    ],
    exportSchema = false,
    version = 14
)
/**
 * Registered at database level, so every entity and DAO here can use the conversions that
 * DeepLinks declares.
 */
@TypeConverters(DeepLinks::class)
abstract class MigrationDatabase : RoomDatabase() {
    companion object {
        /**
         * Volatile makes a write to this field from one thread visible to reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: MigrationDatabase? = null
    }

    /**
     * Room generates the body of this accessor and returns its FcmTopicDao implementation.
     */
    abstract fun dao(): FcmTopicDao
}
