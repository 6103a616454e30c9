/*
 * Holds a prefetch response's state code and its result count.
 */
package com.valbeto.features.newsfeed.feed.repository

data class PrefetchResponseData(
    val state: Int,
    val resultCount: Int,
)
