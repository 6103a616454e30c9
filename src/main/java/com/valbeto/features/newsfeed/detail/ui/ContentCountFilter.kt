package com.valbeto.features.newsfeed.detail.ui

/**
 * True for content items, i.e. everything except the next-article title and feed items
 */
internal val ContentCountFilter: (DataItem) -> Boolean = {
    it !is DataItem.NextArticleTitleComponent && it !is DataItem.FeedDataComponent
}
