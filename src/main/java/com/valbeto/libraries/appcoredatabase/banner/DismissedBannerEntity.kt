/*
 * Room table recording ids of dismissed banners, each id stored once as the primary key.
 */
package com.valbeto.libraries.appcoredatabase.banner

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dismissedBanners")
data class DismissedBannerEntity(
    @PrimaryKey @JvmField val id: String,
)
