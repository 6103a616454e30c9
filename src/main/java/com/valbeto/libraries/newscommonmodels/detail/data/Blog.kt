/*
 * Serializable blog with a live flag, plus highlights and updates that default to null.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import kotlinx.serialization.Serializable

@Serializable
data class Blog(
    val isLive: Boolean,
    val highlights: BlogHighlights? = null,
    val updates: BlogUpdates? = null
)
