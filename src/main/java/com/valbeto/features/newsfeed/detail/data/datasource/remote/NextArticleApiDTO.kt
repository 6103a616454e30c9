/*
 * Holds the list of next articles from a response, for any item type.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.remote

import pw.f_2

@f_2
data class NextArticleApiDTO<T>(
    val nextArticles: List<T>
)
