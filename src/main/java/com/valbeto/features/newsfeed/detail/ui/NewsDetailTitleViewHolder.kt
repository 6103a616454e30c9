/*
 * Shows a title row of the article list: its string resource, formatted with its arguments.
 */
package com.valbeto.features.newsfeed.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.paging.adapter.MessageViewHolder
import com.valbeto.features.newsfeed.R

/**
 * Binds one DataItem.TitleComponent into a row inflated from item_detail_title: from inflates the
 * row under its parent, the constructor looks up the title view once, and each bind call only
 * resolves the string resource against that view's context and sets the text.
 */
class NewsDetailTitleViewHolder(view: View) : MessageViewHolder<DataItem.TitleComponent>(view) {
    private val titleTextView: TextView = view.findViewById(R.id.text_detail_title)

    override fun bind(data: DataItem.TitleComponent) {
        // The spread passes formatArgs as varargs; the array must hold at least as many values as
        // the resource has placeholders, or the formatting inside getString throws.
        titleTextView.text = titleTextView.context.getString(data.stringResourceId, *data.formatArgs)
    }

    companion object {
        /**
         * attachToRoot is false, so the parent's layout params apply to the row without attaching
         * it here.
         */
        fun from(parent: ViewGroup) = NewsDetailTitleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_detail_title, parent, false)
        )
    }
}
