/*
 * Holds the list of next articles from a response, for any item type.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.remote

import kotlinx.serialization.Serializable

@Serializable
data class NextArticleApiDTO<T>(
    val nextArticles: List<T>
)
