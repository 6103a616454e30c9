/*
 * The divider row of the article list, drawn by its layout alone.
 */
package com.valbeto.features.newsfeed.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.paging.adapter.MessageViewHolder
import com.valbeto.features.newsfeed.R

class DividerViewHolder(view: View) : MessageViewHolder<DataItem.DividerComponent>(view) {
    override fun bind(data: DataItem.DividerComponent) = Unit

    companion object {
        fun from(parent: ViewGroup) = DividerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_section_divider, parent, false)
        )
    }
}
