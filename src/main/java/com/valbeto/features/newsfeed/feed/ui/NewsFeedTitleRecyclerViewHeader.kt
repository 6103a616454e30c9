/*
 * Supplies a title header row for a paged list. It shows its string value through
 * NewsFeedTitleViewHolder and stays hidden while that string, empty by default, is blank.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.view.ViewGroup
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.SimpleFooter

internal class NewsFeedTitleRecyclerViewHeader: SimpleFooter<String>("") {
    override val viewType: Int = -2

    override val isVisible: Boolean get() {
        // Only visible when text is not blank
        return value.isNotBlank()
    }

    override fun createViewHolder(parent: ViewGroup): MessageViewHolder<String> {
        return NewsFeedTitleViewHolder.create(parent)
    }
}
