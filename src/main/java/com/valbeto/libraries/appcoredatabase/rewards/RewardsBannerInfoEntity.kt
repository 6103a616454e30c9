/*
 * Rewards banner record, stored by Room in rewards_banner_info and serializable with
 * kotlinx.serialization.
 */
package com.valbeto.libraries.appcoredatabase.rewards

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * The unique index forbids two rows sharing an id, even though autoId is the primary key.
 */
@Serializable
@Entity(
    tableName = "rewards_banner_info",
    indices = [Index(value = ["id"], name = "index_rewards_banner_info", unique = true)],
)
data class RewardsBannerInfoEntity(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val imgUrl: String,
    @JvmField val bgColor: String,
    @JvmField val deeplink: String? = null,
    @JvmField val minAppVersion: Long,
) {
    // Kept out of equals/hashCode/toString
    @PrimaryKey(autoGenerate = true)
    @JvmField var autoId: Long = 0L
}
