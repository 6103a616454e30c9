/*
 * Serializable rewards banner; a missing action decodes as null by default.
 */
package com.valbeto.features.profile.ui.profile

import kotlinx.serialization.Serializable

@Serializable
data class RewardsBanner(
    val id: String,
    val title: String,
    val imgUrl: String,
    val bgColor: String,
    val action: RewardsAction? = null,
)
