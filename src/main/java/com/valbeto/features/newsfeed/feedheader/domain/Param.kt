/*
 * Input for the refresh handler: start or stop flag plus category.
 */
package com.valbeto.features.newsfeed.feedheader.domain

import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel

internal data class Param(
    val refresh: Boolean,
    val categoryInfoParcel: CategoryInfoParcel,
)
