/*
 * Binds a title string to the single TextView inflated from item_news_feed_title and hides that
 * text when the title is blank.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.paging.adapter.MessageViewHolder
import com.valbeto.features.newsfeed.R

internal class NewsFeedTitleViewHolder(view: View) : MessageViewHolder<String>(view) {
    private val textView: TextView = view.findViewById(R.id.text_news_feed_title)

    override fun bind(data: String) {
        textView.text = data
        // isVisible = false sets the view to GONE, so a blank title takes no space in the row.
        textView.isVisible = data.isNotBlank()
    }

    companion object {
        fun create(parent: ViewGroup): NewsFeedTitleViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself; parent supplies
            // only the layout params.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_feed_title, parent, false)
            return NewsFeedTitleViewHolder(view)
        }
    }
}
