/*
 * Serializable location record that pairs a numeric id with its text.
 */
package com.valbeto.features.videofeed.common.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val id: Long,
    val text: String
)
