/*
 * Binds one image story thumbnail in a gallery row. It loads the image through the injected loader
 * with rounded corners and a fixed width, shows a count label only when there are several images,
 * and reports taps by adapter position. Instances come from the companion factory, which inflates
 * the item layout without attaching it so the RecyclerView can attach it itself.
 */
package com.valbeto.features.newsfeed.feed.ui.imagestory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.ItemImageStoryItemBinding
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.ui.ImageStoryItem
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size
import image.transform.ImageTransform
import kotlin.math.roundToInt
import app.paging.adapter.MessageViewHolder

class ImageStoryGalleryItemViewHolder(
  private val binding: ItemImageStoryItemBinding,
  private val glideImageLoader: ImageLoader,
  @JvmField val onItemClickListener: (Int) -> Unit
) : MessageViewHolder<ImageStoryItem>(binding.root) {
  /**
   * The corner radius is read once per holder and rounded to whole pixels before it reaches the
   * corner transform, e.g. 7.6 becomes 8.
   */
  private val thumbnailRadius = itemView.context.resources
    .getDimension(com.bhaskar.divyamarathi.R.dimen.feed_thumbnail_corner_radius)
    .roundToInt()

  /**
   * These options are built once and shared by every bind; a failed load shows the vertical
   * placeholder.
   */
  private val imageOptions = ImageOptions(
    errorResId = R.drawable.ic_vertical_placeholder,
    transformations = listOf(
      ImageTransform.RoundedCorner(thumbnailRadius)
    ),
    size = IMAGE_STORY_SIZE
  )

  override fun bind(data: ImageStoryItem) {
    val imageUrl = data.url

    glideImageLoader.load(binding.imageThumbnail, imageUrl, options = imageOptions)

    // A null count hides the label, so a recycled holder does not keep the visibility and text
    // from its previous bind.
    binding.textStoryCount.visibility = View.GONE
    data.count?.let { count ->
      val storyCount = count.toInt()
      // A count of 1 or less hides the label, e.g. 1 gives GONE and 3 gives VISIBLE.
      binding.textStoryCount.visibility = if (storyCount > 1) View.VISIBLE
      else View.GONE
      binding.textStoryCount.text = binding.textStoryCount.context
        .getString(R.string.default_image_story_count_label, storyCount.toString())
        .format()
    }

    binding.imageThumbnail.setOnClickListener {
      // The position is read when the tap happens, not at bind time, so it reflects later list
      // changes; it can be NO_POSITION if the holder is no longer bound.
      onItemClickListener(bindingAdapterPosition)
    }
  }

  companion object {
    val IMAGE_STORY_SIZE = Size(width = 256)

    fun create(
      parent: ViewGroup,
      glideImageLoader: ImageLoader,
      onItemClickListener: (Int) -> Unit
    ): ImageStoryGalleryItemViewHolder {
      val binding = ItemImageStoryItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )

      return ImageStoryGalleryItemViewHolder(
        binding = binding,
        glideImageLoader = glideImageLoader,
        onItemClickListener = onItemClickListener
      )
    }
  }
}
