/*
 * Rewards QR record, stored by Room in rewards_qr_info and serializable with
 * kotlinx.serialization.
 */
package com.valbeto.libraries.appcoredatabase.rewards

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * The unique index forbids two rows sharing an id; Room assigns autoId, the primary key, on
 * insert.
 */
@Serializable
@Entity(
    tableName = "rewards_qr_info",
    indices = [Index(value = ["id"], name = "index_rewards_qr_info", unique = true)],
)
data class BeldaNorInfoEntity(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val imgUrl: String,
    @JvmField val subTitle: String,
    @JvmField val minAppVersion: Long,
    @JvmField val maxAppVersion: Long,
) {
    // Kept out of equals/hashCode/toString
    @PrimaryKey(autoGenerate = true)
    @JvmField var autoId: Long = 0L
}
