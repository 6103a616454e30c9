/*
 * Shows the fixed next-related-articles heading in the detail list. The bound item carries no
 * text, so the heading is read from a string resource on every bind.
 */
package com.valbeto.features.newsfeed.detail.ui

import app.paging.adapter.MessageViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valbeto.features.newsfeed.R

/**
 * View holder for "Next Articles" section title
 */
class NextArticleTitleViewHolder(view: View) :
    MessageViewHolder<DataItem.NextArticleTitleComponent>(view) {

    /**
     * Looked up once at construction, so the inflated layout must contain this id.
     */
    private val titleTextView: TextView =
        view.findViewById(R.id.text_next_article_title)

    override fun bind(data: DataItem.NextArticleTitleComponent) {
        titleTextView.text = titleTextView.context.getString(R.string.title_next_related_articles)
    }

    companion object {
        /**
         * Inflates without attaching to the parent, leaving the RecyclerView to attach the row
         * itself.
         */
        fun from(parent: ViewGroup): NextArticleTitleViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_next_article_title, parent, false)
            return NextArticleTitleViewHolder(view)
        }
    }
}
