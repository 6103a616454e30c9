/*
 * Provides the row for a section divider item. The inflated layout alone draws the divider, and
 * the data item's contents are never read.
 */
package com.valbeto.features.newsfeed.detail.ui

import app.paging.adapter.MessageViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valbeto.features.newsfeed.R

/**
 * View holder for section dividers between articles
 */
class SectionDividerViewHolder(view: View) :
    MessageViewHolder<DataItem.SectionDividerComponent>(view) {
    
    override fun bind(data: DataItem.SectionDividerComponent) {
        // Divider has no content to bind
    }
    
    companion object {
        /**
         * Inflates against the parent to get its layout params, but leaves attaching the row to
         * the RecyclerView.
         */
        fun from(parent: ViewGroup): SectionDividerViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_section_divider, parent, false)
            return SectionDividerViewHolder(view)
        }
    }
}
