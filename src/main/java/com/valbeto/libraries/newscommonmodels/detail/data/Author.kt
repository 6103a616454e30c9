/*
 * Serializable author reference that pairs a numeric id with display text.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val id: Long,
    val text: String,
)
