/*
 * Holds the header, subhead and feature texts shown to a subscribed user, stored as columns of the
 * table that embeds it.
 */
package com.valbeto.libraries.appcoredatabase.subscriptioncommons

import androidx.room.ColumnInfo
import androidx.room.TypeConverters
import data.subscription.SubscriptionJsonHolder
import kotlinx.serialization.Serializable

/**
 * featuresText has no ColumnInfo, so its column takes the field name; featuresList needs
 * SubscriptionJsonHolder because Room stores no List column directly.
 */
@Serializable
data class SubscribedUserConfigEntity(
    @ColumnInfo(name = "subscribed_header")
    @JvmField val header: String,
    @ColumnInfo(name = "subscribed_subhead")
    @JvmField val subHead: String,
    @JvmField val featuresText: String,
    @TypeConverters(SubscriptionJsonHolder::class)
    @JvmField val featuresList: List<String>,
)
