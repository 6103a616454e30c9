/*
 * Serializable sub-category metadata; every field is required except shareUrl, which defaults to
 * null.
 */
package com.valbeto.features.newsfeed.feed.ui.models

import kotlinx.serialization.Serializable

@Serializable
data class SubCategoryMeta(
    val name: String,
    val title: String,
    val description: String,
    val image: String,
    val showIcon: Boolean,
    val shareUrl: String?=null
)
