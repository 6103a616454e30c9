/*
 * Bundles a tapped feed category with its list position and the source screen name.
 */
package com.valbeto.features.newsfeed.categoires.domain

import com.valbeto.libraries.newscommonmodels.models.FeedCategory

data class FeedCategoryData(
    val position: Int,
    val feedCategory: FeedCategory,
    val source: String
)
