/*
 * Footer for the series list that shows a single view-all row, built by
 * SeriesViewAllRecycleViewHolder and wired to the given action.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.paging.adapter.BaseFooter
import app.paging.adapter.MessageViewHolder
import android.view.ViewGroup

internal class SeriesViewAllRecycleViewFooter(private val actionCallback: Function0<Unit>) :
    BaseFooter<Boolean>(false) {
    override val viewType: Int = -7
    override fun createViewHolder(parent: ViewGroup): MessageViewHolder<Boolean> {
        return SeriesViewAllRecycleViewHolder.create(parent,actionCallback)
    }

    /**
     * Visibility follows the footer's Boolean value, which starts as false.
     */
    override val isVisible: Boolean
        get() = value
}
