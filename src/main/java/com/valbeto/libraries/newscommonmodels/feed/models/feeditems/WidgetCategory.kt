/*
 * Serializable widget category; color and nameEn may be absent from the input and then default to
 * null.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import kotlinx.serialization.Serializable

@Serializable
data class WidgetCategory(
    val id: String,
    val displayName: String,
    val color: String? = null,
    val nameEn: String? = null,
)
