/*
 * Bundles a page-selection event's position, its selected item of generic type T, a source string
 * and the parent CategoryInfoParcel into one value.
 */
package com.valbeto.features.newsfeed.feed.ui.models

import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel

data class PendingPageSelectedEventData<T>(
    val position: Int,
    val currentItem: T,
    val source: String,
    val parentItem: CategoryInfoParcel,
)
