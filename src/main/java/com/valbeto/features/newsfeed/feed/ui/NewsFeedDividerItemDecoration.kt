/*
 * Extends BelowItemDivider and answers its per-child question, whether to decorate below a row,
 * from the child's view holder type. It returns true only for BaseNewsFeedViewHolder,
 * VideoStoriesViewHolder and NewsFeedPlaceHolder rows.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.paging.adapter.BelowItemDivider
import app.newsfeed.header.BaseNewsFeedViewHolder

class NewsFeedDividerItemDecoration(newsFeedDivider: Drawable) :
    BelowItemDivider(newsFeedDivider) {

    override fun shouldDecorateBelow(child: View, parent: RecyclerView): Boolean {
        val viewHolder = parent.getChildViewHolder(child)
        return viewHolder is BaseNewsFeedViewHolder
                || viewHolder is VideoStoriesViewHolder
                || viewHolder is NewsFeedPlaceHolder
    }
}
