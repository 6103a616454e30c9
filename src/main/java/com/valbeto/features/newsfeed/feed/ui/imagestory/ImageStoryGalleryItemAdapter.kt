/*
 * Supplies the list-diffing rules for image story items: items are matched by imgStoryId, then
 * compared by their full values.
 */
package com.valbeto.features.newsfeed.feed.ui.imagestory

import androidx.recyclerview.widget.DiffUtil
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.ui.ImageStoryItem

private const val ITEM_VIEW_TYPE_IMAGE_STORY_WIDGET = 1000

val diffCallback = object : DiffUtil.ItemCallback<ImageStoryItem>() {
  override fun areItemsTheSame(
    oldItem: ImageStoryItem,
    newItem: ImageStoryItem,
  ): Boolean {
    return oldItem.imgStoryId == newItem.imgStoryId
  }

  override fun areContentsTheSame(
    oldItem: ImageStoryItem,
    newItem: ImageStoryItem,
  ): Boolean {
    // The same id with unequal values makes the diff rebind that row rather than treat it as a new
    // item.
    return oldItem == newItem
  }
}
