/*
 * Serializable author pairing a numeric id with its display text.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val id: Long,
    val text: String
)
