/*
 * Room table holding one row per banner, keyed by its string id, with image, click action,
 * tracking event and an app-version range.
 */
package com.valbeto.libraries.appcoredatabase.banner

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.converters.LongListConverter

/**
 * cityIds is stored in one column through LongListConverter; landingCatId and actionData may be
 * null.
 */
@Entity(tableName = "banners")
data class BannerEntity(
    @PrimaryKey @JvmField val id: String,
    @JvmField val imageUrl: String,
    @JvmField val actionUrl: String,
    @JvmField val actionTarget: String,
    @JvmField val landingCatId: Long?,
    @JvmField val hideCross: Boolean,
    @JvmField val dismissOnClick: Boolean,
    @JvmField val trackingEvent: String,
    @JvmField val minAppVersion: Long,
    @JvmField val maxAppVersion: Long,
    @TypeConverters(LongListConverter::class) @JvmField val cityIds: List<Long>,
    @JvmField val actionData: String?,
)
