/*
 * The image-story widget's rows are the same story when their ids match, and unchanged when the
 * whole item is equal.
 */
package com.valbeto.features.newsfeed.feed.ui.imagestory

import androidx.recyclerview.widget.DiffUtil
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.ui.ImageStoryItem

internal fun getDiffCallback(): DiffUtil.ItemCallback<ImageStoryItem> = object : DiffUtil.ItemCallback<ImageStoryItem>() {
    override fun areItemsTheSame(oldItem: ImageStoryItem, newItem: ImageStoryItem) = oldItem.imgStoryId == newItem.imgStoryId

    override fun areContentsTheSame(oldItem: ImageStoryItem, newItem: ImageStoryItem) = oldItem == newItem
}
