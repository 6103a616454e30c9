/*
 * Serializable author record that pairs a numeric id with its text.
 */
package com.valbeto.features.videofeed.common.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val id: Long,
    val text: String
)
