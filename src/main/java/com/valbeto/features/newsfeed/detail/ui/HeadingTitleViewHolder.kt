/*
 * Shows a section heading of the article list (a live blog's highlights or updates).
 */
package com.valbeto.features.newsfeed.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.paging.adapter.MessageViewHolder
import com.valbeto.features.newsfeed.R

/**
 * Binds a heading row's title text into a one-TextView item layout.
 */
class HeadingTitleViewHolder(view: View) : MessageViewHolder<DataItem.HeadingTitleComponent>(view) {
    /**
     * Found once per holder, so bind only sets text; a layout lacking this id throws when the
     * holder is built.
     */
    private val titleTextView: TextView = view.findViewById(R.id.text_detail_title)

    override fun bind(data: DataItem.HeadingTitleComponent) {
        titleTextView.text = data.title
    }

    companion object {
        /**
         * Inflated with attachToRoot false, as RecyclerView attaches the row itself.
         */
        fun from(parent: ViewGroup) = HeadingTitleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_detail_title, parent, false)
        )
    }
}
