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
    @PrimaryKey val id: String,
    val imageUrl: String,
    val actionUrl: String,
    val actionTarget: String,
    val landingCatId: Long?,
    val hideCross: Boolean,
    val dismissOnClick: Boolean,
    val trackingEvent: String,
    val minAppVersion: Long,
    val maxAppVersion: Long,
    @TypeConverters(LongListConverter::class) val cityIds: List<Long>,
    val actionData: String?,
)
