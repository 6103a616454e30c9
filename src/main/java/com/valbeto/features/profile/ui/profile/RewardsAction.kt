/*
 * Serializable pairing of a target uri with an arbitrary JSON payload.
 */
package com.valbeto.features.profile.ui.profile

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class RewardsAction(
    val uri: String,
    val data: JsonObject,
)
