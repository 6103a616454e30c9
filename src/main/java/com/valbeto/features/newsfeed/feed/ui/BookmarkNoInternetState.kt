/*
 * Pairs an item position with a bookmark flag as one immutable value.
 */
package com.valbeto.features.newsfeed.feed.ui

data class BookmarkNoInternetState(val position: Int,val isBookmarked:Boolean)
