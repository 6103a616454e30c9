/*
 * Holds one flag, bookmark, for an item's activity state.
 */
package com.valbeto.libraries.newscommonmodels.feed.ui.model

data class ActivityCounts(
    val bookmark: Boolean,
)
