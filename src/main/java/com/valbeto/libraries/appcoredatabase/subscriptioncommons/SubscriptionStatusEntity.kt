/*
 * Room entity for one row of subscription state, also serializable with kotlinx.serialization;
 * autoId starts at 0 so Room assigns a fresh key on each insert.
 */
package com.valbeto.libraries.appcoredatabase.subscriptioncommons

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Entity(tableName = "subscription_status_data")
@Serializable
data class SubscriptionStatusEntity(
    @JvmField val subscriptionStatus: String,
    @JvmField val subscriptionType: String,
    @JvmField val expiryDate: String? = null,
    @JvmField val pt: String? = null,
    @JvmField val renewEnabled: Boolean? = null,
    @JvmField val autopay: Boolean
) {
    // Kept out of the constructor so equals, hashCode and toString ignore it
    @PrimaryKey(autoGenerate = true)
    @JvmField var autoId: Long = 0
}
