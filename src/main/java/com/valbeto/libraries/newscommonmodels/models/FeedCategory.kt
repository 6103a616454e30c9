/*
 * Serializable with kotlinx.serialization, so Meta must be serializable too. Only imageUrl and
 * meta may be null, and displayName is required.
 */
package com.valbeto.libraries.newscommonmodels.models

import com.valbeto.libraries.newscommonmodels.data.Meta
import kotlinx.serialization.Serializable

@Serializable
data class FeedCategory(
    val id: Long,
    val nameEn: String,
    val displayName: String,
    val imageUrl: String?,
    val meta: Meta?
)
