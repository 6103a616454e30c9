/*
 * Renders a gallery card in the feed as a header, a horizontally scrolling list of items and a
 * "see all" button, and reports what happens to it as adapter messages. Item taps, "see all" taps,
 * idle scroll positions and each attach to the window go out through sendMessage. bind submits the
 * card's items to the nested adapter, and only after that list is applied does it restore the
 * saved scroll state for this card's id, or reset to the start. The holder only reads
 * previousScrolledStateList and never writes to it.
 */
package com.valbeto.features.newsfeed.feed.ui.videoimagegallery

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.SpacingItemDecoration
import util.dpToPx
import com.valbeto.features.newsfeed.databinding.ItemGalleryFeedBinding
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.models.GalleryFeedItem

internal class VideoImageGalleryViewHolder(
    private val binding: ItemGalleryFeedBinding,
    private val defaultImageLoader: ImageLoader,
    messageCallback: MessageCallback,
    private val previousScrolledStateList: LongSparseArray<Parcelable>
) : MessageViewHolder<GalleryFeedItem>(binding.root, messageCallback) {

    /**
     * itemIndex is the tapped item's position, or 0 for the "see all" button, and clickSource
     * names which control was tapped.
     */
    data class VideoImageGalleryItemClicked(val itemIndex: Int, val clickSource: String) : AdapterMessage<Unit>
    /**
     * scrollState is the layout manager's saved state, and its shape matches what
     * restoreScrollState hands back to onRestoreInstanceState.
     */
    data class CardScrolled(val lastVisibleItem: Int, val scrollState: Parcelable?) : AdapterMessage<Unit>
    /**
     * Sent on every attach to the window, so a card scrolled off and back on the screen reports
     * again.
     */
    object CardShown : AdapterMessage<Unit>

    /**
     * Each card holder owns its nested adapter. The clicked item is dropped and only its position
     * is reported, and the retry callback does nothing.
     */
    private val videoImageGalleryItemAdapter = VideoImageGalleryItemAdapter(
        defaultImageLoader,
        onItemClickListener = { position, _ ->
            sendMessage(VideoImageGalleryItemClicked(position, "Widget Card"))
        },
        retryCallback = {}
    )
    /**
     * Horizontal and not reversed, so position 0 sits at the leading edge.
     */
    private val layoutManager =
        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

    companion object {
        fun create(
            parent: ViewGroup,
            defaultImageLoader: ImageLoader,
            adapterMessageCallback: MessageCallback,
            previousScrolledStateList: LongSparseArray<Parcelable>
        ): VideoImageGalleryViewHolder {
            val binding = ItemGalleryFeedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VideoImageGalleryViewHolder(
                binding,
                defaultImageLoader,
                adapterMessageCallback,
                previousScrolledStateList
            )
        }
    }

    init {
        with(binding) {
            galleryRecyclerView.layoutManager = layoutManager
            galleryRecyclerView.addItemDecoration(SpacingItemDecoration(8.dpToPx))
            galleryRecyclerView.adapter = videoImageGalleryItemAdapter
            showAllNewsBtn.setOnClickListener {
                onShowAllClick(this@VideoImageGalleryViewHolder, it)
            }
            // The position and state are sent only when scrolling comes to rest, not on every
            // scroll frame. findLastVisibleItemPosition can be RecyclerView.NO_POSITION when
            // nothing is laid out.
            galleryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        val item = layoutManager.onSaveInstanceState()
                        sendMessage(CardScrolled(lastVisibleItem, item))
                    }
                }
            })
        }
    }

    internal fun onShowAllClick(holder: VideoImageGalleryViewHolder, view: View?) {
        // The "see all" tap reuses the item-click message with index 0, and only the source string
        // tells it apart from a tap on the first item.
        holder.sendMessage(VideoImageGalleryItemClicked(0, "See All Button"))
    }

    override fun attachedToWindow() {
        super.attachedToWindow()
        sendMessage(CardShown)
    }

    private fun restoreScrollState(
        holder: VideoImageGalleryViewHolder,
        data: GalleryFeedItem
    ) {
        // The saved state is keyed by the card's id, not by the adapter position, so it follows
        // the card when the feed shifts.
        val state = holder.previousScrolledStateList[data.id]
        if (state != null) {
            holder.layoutManager.onRestoreInstanceState(state)
        } else {
            // Without a saved state the list scrolls back to the start, so a recycled holder does
            // not keep the previous card's scroll offset.
            holder.layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    override fun bind(data: GalleryFeedItem) {
        // The header text is cleared when the category or its displayName is null.
        binding.textSectionHeader.text = data.data.category?.displayName
        // The restore runs in the commit callback, after the diff has been applied, so the saved
        // state is laid out against the new items instead of the old list.
        videoImageGalleryItemAdapter.submitList(data.data.galleryItems) {
            restoreScrollState(this, data)
        }
    }
}
