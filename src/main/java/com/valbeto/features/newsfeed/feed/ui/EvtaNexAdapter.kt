/*
 * List adapter for the series widget that shows each story through EvtaNexStoryViewHolder and
 * uses the footer it is given. Story taps arrive from the holders as SeriesStoryItemClicked
 * messages. handleMessage routes them to the caller's callback together with the tapped position
 * and item.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.paging.adapter.AdapterMessage
import app.paging.adapter.BaseFooter
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import app.imageloader.ImageLoader

class EvtaNexAdapter(
    private val imageLoader: ImageLoader,
    recyclerViewFooter: BaseFooter<Boolean>,
    private val callback: (position: Int, item: NewsFeedParsedDataModel) -> Unit,
) : FooterListAdapter<NewsFeedParsedDataModel, Boolean>(
    diffCallback,
    recyclerViewFooter
) {

    companion object {
        const val VIEW_TYPE_STORY = 1

        /**
         * Two entries count as the same item when their storyIds match. Their contents count as
         * the same only when the whole models are equal, so any changed field redraws the row.
         */
        val diffCallback = object : DiffUtil.ItemCallback<NewsFeedParsedDataModel>() {
            override fun areContentsTheSame(
                oldItem: NewsFeedParsedDataModel,
                newItem: NewsFeedParsedDataModel,
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: NewsFeedParsedDataModel,
                newItem: NewsFeedParsedDataModel,
            ): Boolean = oldItem.storyId == newItem.storyId

        }
    }

    /**
     * Every data row uses the story view type.
     */
    override fun getViewType(position: Int): Int = VIEW_TYPE_STORY

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback,
    ): MessageViewHolder<*> = when (viewType) {
        // Any other view type throws.
        VIEW_TYPE_STORY -> EvtaNexStoryViewHolder.create(parent, imageLoader, messageCallback)
        else -> throw IllegalArgumentException("Don't know how to create view holder for type $viewType")
    }


    /**
     * A click message invokes the callback and casts its Unit result to R, which matches the Unit
     * type of SeriesStoryItemClicked. Any other message throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R : Any?> handleMessage(
        position: Int,
        dataItem: NewsFeedParsedDataModel,
        message: AdapterMessage<R>,
    ): R = when (message) {
        is EvtaNexStoryViewHolder.SeriesStoryItemClicked -> callback.invoke(position, dataItem) as R
        else -> throw NoWhenBranchMatchedException()
    }
}
