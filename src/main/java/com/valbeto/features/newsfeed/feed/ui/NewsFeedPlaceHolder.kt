/*
 * Defines the placeholder row for the news feed: a MessageViewHolder over an inflated placeholder
 * layout that binds no data.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import com.valbeto.features.newsfeed.databinding.NewsFeedPlaceholderLayoutBinding

class NewsFeedPlaceHolder(
    binding: NewsFeedPlaceholderLayoutBinding,
    adapterMessageCallback: MessageCallback
) : MessageViewHolder<Unit>(binding.root, adapterMessageCallback) {
    override fun bind(data: Unit) {
        // Placeholder has nothing to bind
    }

    companion object {
        /**
         * Inflation passes attachToRoot false because RecyclerView attaches item views itself,
         * while the parent still supplies the context and the layout params.
         */
        fun create(parent: ViewGroup, adapterMessageCallback: MessageCallback): NewsFeedPlaceHolder {
            return NewsFeedPlaceHolder(
                NewsFeedPlaceholderLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false),
                adapterMessageCallback
            )
        }
    }
}
