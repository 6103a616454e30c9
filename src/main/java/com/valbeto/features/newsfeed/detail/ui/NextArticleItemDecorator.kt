/*
 * Decides for each row whether the inherited divider logic draws the drawable below it. Only rows
 * backed by a BaseNewsFeedViewHolder qualify, and every other row is left undecorated.
 */
package com.valbeto.features.newsfeed.detail.ui

import app.paging.adapter.BelowItemDivider
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.newsfeed.header.BaseNewsFeedViewHolder

/**
 * Item decorator that adds dividers below BaseNewsFeedViewHolder items
 */
class NextArticleItemDecorator(
    divider: Drawable
) : BelowItemDivider(divider) {
    
    override fun shouldDecorateBelow(child: View, parent: RecyclerView): Boolean {
        val viewHolder = parent.getChildViewHolder(child)
        return viewHolder is BaseNewsFeedViewHolder
    }
}
