/*
 * Serializable reward holding an integer status, display texts and a Cta.
 */
package com.valbeto.features.beldanor.data

import kotlinx.serialization.Serializable

@Serializable
data class Reward(
    val status: Int,
    val title: String,
    val subtitle: String,
    val ctaMap: Cta,
)
