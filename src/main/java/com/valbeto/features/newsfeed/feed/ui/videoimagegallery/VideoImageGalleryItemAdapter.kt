/*
 * Shows a gallery's items as one kind of card inside a footer-capable paged list adapter. The diff
 * callback decides when two items are the same entry, and the adapter turns a holder's tapped
 * position back into its item before calling the caller's listener. Every row is built by
 * VideoImageGalleryItemViewHolder.create, with the shared image loader and the position-based
 * listener handed to each holder.
 */
package com.valbeto.features.newsfeed.feed.ui.videoimagegallery

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import app.network.result.NetworkState
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui.GalleryItem

private const val ITEM_VIEW_TYPE_VIDEO_IMAGE_WIDGET = 1000

/**
 * An item counts as the same entry when either id matches: with old storyId 5, mediaId 9 and new
 * storyId 6, mediaId 9, the mediaIds agree and the row is kept and only rebound if the contents
 * differ.
 */
internal val diffCallback: DiffUtil.ItemCallback<GalleryItem> = object : DiffUtil.ItemCallback<GalleryItem>() {
    override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean =
        oldItem.storyId == newItem.storyId || oldItem.mediaId == newItem.mediaId

    override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean =
        oldItem == newItem
}

internal class VideoImageGalleryItemAdapter(
    private val glideImageLoader: ImageLoader,
    onItemClickListener: (Int, GalleryItem) -> Unit,
    retryCallback: () -> Unit
) : FooterListAdapter<GalleryItem, NetworkState>(diffCallback, RetryItem(retryCallback)) {

    /**
     * Holders report only a position. This wrapper ignores RecyclerView.NO_POSITION, which a
     * holder can pass while it is detached, and otherwise looks up the item, throwing if that slot
     * holds null.
     */
    private val onItemClickListener: (Int) -> Unit = { position: Int ->
        if (position != RecyclerView.NO_POSITION) {
            onItemClickListener(position, requireNotNull(getItem(position)))
        }
        Unit
    }
    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback
    ): MessageViewHolder<out Any> {
        // The view type is ignored, since getViewType returns a single constant for every
        // position.
        return VideoImageGalleryItemViewHolder.create(parent, glideImageLoader, onItemClickListener)
    }

    override fun getViewType(position: Int): Int {
        return ITEM_VIEW_TYPE_VIDEO_IMAGE_WIDGET
    }
}
