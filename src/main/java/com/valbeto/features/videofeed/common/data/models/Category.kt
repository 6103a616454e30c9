/*
 * Serializable category in which id and nameEn are required, while displayName and img default to
 * null when absent.
 */
package com.valbeto.features.videofeed.common.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: Long,
    val nameEn: String,
    val displayName: String? = null,
    val img: String? = null
)
