/*
 * Supplies paged image-story items to a RecyclerView. Every item row is built as an
 * ImageStoryGalleryItemViewHolder, and the retry callback is wrapped in a RetryItem for
 * FooterListAdapter. View holders report clicks as adapter positions. onItemClick looks up the
 * item at that position and passes the position and item to the caller's listener.
 */
package com.valbeto.features.newsfeed.feed.ui.imagestory

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import app.network.result.NetworkState
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.ui.ImageStoryItem

internal class ImageStoryItemAdapter(
    private val glideImageLoader: ImageLoader,
    onItemClickListener: (position: Int, imageStoryGalleryItem: ImageStoryItem) -> Unit,
    retryCallback: () -> Unit
) : FooterListAdapter<ImageStoryItem, NetworkState>(
    diffCallback = getDiffCallback(),
    baseRecyclerViewFooter = RetryItem(retryCallback)
) {
    /**
     * Skips NO_POSITION, which a holder reports while it is detached or being rebound.
     * requireNotNull throws if the paged slot at that position is null.
     */
    private val onItemClick: (Int) -> Unit = { position ->
        if (position != RecyclerView.NO_POSITION) {
            val imageStoryGalleryItem = requireNotNull(getItem(position))
            onItemClickListener.invoke(position, imageStoryGalleryItem)
        }
    }


    override fun onCreateVH(
        parent: ViewGroup,
        position: Int,
        messageCallback: MessageCallback,
    ): MessageViewHolder<*> {
        return  ImageStoryGalleryItemViewHolder.create(
            parent,
            glideImageLoader,
            onItemClick
        )
    }

    /**
     * Every position returns 1000, so all item rows share one view type.
     */
    override fun getViewType(position: Int) = 1000
}
