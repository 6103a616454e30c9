/*
 * Stores the whole subscription config as one row of subscription_config_data by embedding the
 * intro, nudge, expiry and subscribed-user parts as columns.
 */
package com.valbeto.libraries.appcoredatabase.subscriptioncommons

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Embedded parts share one table, so their column names must not clash, hence the distinct intro
 * and subscribed header names. autoId at 0 lets Room assign a new key on insert.
 */
@Serializable
@Entity(tableName = "subscription_config_data")
data class SubscriptionConfigEntity(
    @Embedded
    @JvmField val subsIntroConfig: SubsIntroConfigEntity? = null,
    @Embedded
    @JvmField val nudge: NudgeEntity? = null,
    @Embedded
    @JvmField val expiryInfoConfig: ExpiryInfoConfigEntity? = null,
    @Embedded
    @JvmField val subscribedUserConfig: SubscribedUserConfigEntity? = null,
) {
    // Kept out of equals, hashCode and toString
    @PrimaryKey(autoGenerate = true)
    @JvmField var autoId: Long = 0
}
