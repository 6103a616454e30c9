/*
 * Serializable subscribed-user text with a features list; every field must be present when
 * decoding.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SubscribedUserConfigDTO(
    val header: String,
    val subHead: String,
    val featuresText: String,
    val featuresList: List<String>
)
