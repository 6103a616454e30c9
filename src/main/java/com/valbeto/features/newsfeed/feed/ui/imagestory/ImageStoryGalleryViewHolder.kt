/*
 * Renders an image story gallery card made of a header, a horizontal list of story thumbnails and
 * a show-all button. Every user action goes upward as an AdapterMessage through the message
 * callback. Saved scroll states are shared through a LongSparseArray keyed by feed item id; this
 * holder only reads it on bind, while scroll-idle events send the current state out in
 * CardScrolled. On bind the holder submits the stories and then restores the saved position, or
 * resets to the start, so a recycled holder never shows another card's offset.
 */
package com.valbeto.features.newsfeed.feed.ui.imagestory

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbeto.features.newsfeed.databinding.ItemImageStoryGalleryFeedBinding
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.models.ImageStoryGalleryFeedItem
import app.imageloader.ImageLoader
import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.SpacingItemDecoration
import dimens.dpIntToPx as dpToPx

class ImageStoryGalleryViewHolder(
  private val binding: ItemImageStoryGalleryFeedBinding,
  defaultImageLoader: ImageLoader,
  messageCallback: MessageCallback,
  private val previousScrolledStateList: LongSparseArray<Parcelable>,
) : MessageViewHolder<ImageStoryGalleryFeedItem>(
  binding.root,
  messageCallback = messageCallback
) {
  /**
   * A tap on a thumbnail becomes an ImageStoryItemClicked message carrying the item index and
   * story id; story-viewed events do nothing here.
   */
  private val imageStoryItemAdapter = ImageStoryItemAdapter(
    glideImageLoader = defaultImageLoader,
    onItemClickListener = { itemIndex, imageStoryItem ->
      sendMessage(
        ImageStoryItemClicked(
          itemIndex = itemIndex,
          selectedStoryId = imageStoryItem.imgStoryId,
          clickSource = "Widget Card"
        )
      )
    },
    retryCallback = {}
  )
  /**
   * Kept as a field so the scroll listener and bind can save and restore its state directly.
   */
  private val layoutManager = LinearLayoutManager(
    itemView.context,
    RecyclerView.HORIZONTAL,
    false
  )

  init {
    with(binding.imageStoryRecyclerView) {
      setLayoutManager(this@ImageStoryGalleryViewHolder.layoutManager)
      addItemDecoration(
        SpacingItemDecoration(spacing = dpToPx(8))
      )
      adapter = imageStoryItemAdapter
    }
    binding.btnShowAllImage.setOnClickListener {
      sendMessage(ViewAllClicked(clickSource = "See All Button"))
    }
    binding.imageStoryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only settled scrolls are reported, so one fling sends a single message rather than one
        // per frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE){
          val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
          sendMessage(CardScrolled(lastVisibleItem, layoutManager.onSaveInstanceState()))
        }
      }
    })
  }

  override fun attachedToWindow() {
    super.attachedToWindow()
    // This is sent on every call, so repeated attaches of the same card send repeated CardShown
    // messages.
    sendMessage(CardShown)
  }

  override fun bind(data: ImageStoryGalleryFeedItem) {
    // A null display name clears the header text.
    binding.textSectionHeader.text = data.data.widgetMeta.displayName

    imageStoryItemAdapter.submitList(data.data.imageStories) {
      // The lookup runs in the submit callback because restoring before the new list is applied
      // would position against the old items.
      val state = previousScrolledStateList[data.id]
      if (state != null){
        layoutManager.onRestoreInstanceState(state)
      } else {
        // Without a saved state the reused layout manager would keep the last card's offset, so it
        // resets to item 0.
        layoutManager.scrollToPositionWithOffset(0, 0)
      }
    }
  }

  object CardShown : AdapterMessage<Unit>

  /**
   * scrollState is nullable because the layout manager may return no saved state.
   */
  data class CardScrolled(val lastVisibleItem : Int, val scrollState : Parcelable?)
    : AdapterMessage<Unit>
  data class ImageStoryItemClicked(
    val itemIndex: Int,
    val selectedStoryId: Long,
    val clickSource: String,
  ) : AdapterMessage<Unit>

  data class ViewAllClicked(
    val clickSource: String,
  ) : AdapterMessage<Unit>

  companion object {
    fun create(
      parent: ViewGroup,
      defaultImageLoader: ImageLoader,
      adapterMessageCallback: MessageCallback,
      previousScrolledStateList : LongSparseArray<Parcelable>,
    ): ImageStoryGalleryViewHolder {
      return ImageStoryGalleryViewHolder(
        binding = ItemImageStoryGalleryFeedBinding.inflate(
          LayoutInflater.from(
            parent.context
          ), parent, false
        ),
        defaultImageLoader = defaultImageLoader,
        messageCallback = adapterMessageCallback,
        previousScrolledStateList = previousScrolledStateList
      )
    }
  }
}
