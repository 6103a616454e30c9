/*
 * Pairs a state code with city categories, which are null for states 0 and 1.
 */
package com.valbeto.features.newsfeed.feed.domain

import com.valbeto.libraries.newscommonmodels.models.FeedCategory

data class LocalCategorySelectData(
    val state : Int,
    val cityList : List<FeedCategory>?
)
