/*
 * Wraps a suspend callback that takes whether refresh should run.
 */
package com.valbeto.features.newsfeed.feedheader.domain

data class FeedHeaderRefreshHandler(val shouldRefresh: suspend (Boolean) -> Unit)
