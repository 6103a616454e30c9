/*
 * Binds one gallery entry to a rounded thumbnail, a play button and an optional duration label,
 * and turns taps into position callbacks. The animation, corner radius and image options are built
 * once per holder and reused on every bind. The click listener is attached once in init and reads
 * the position only when a tap happens, so it stays correct after the holder is recycled. New
 * holders come from create, which inflates the layout without attaching it to the parent.
 */
package com.valbeto.features.newsfeed.feed.ui.videoimagegallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import app.imageloader.ImageSize
import app.paging.adapter.MessageViewHolder
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.ItemGalleryItemStoryBinding
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui.GalleryItem
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui.videoDuration
import kotlin.math.roundToInt
import image.transform.ImageTransform as Transform

internal class VideoImageGalleryItemViewHolder(
    private val binding: ItemGalleryItemStoryBinding,
    private val glideImageLoader: ImageLoader,
    onItemClickListener: (Int) -> Unit
) : MessageViewHolder<GalleryItem>(binding.root) {

    /**
     * The bounce animation is loaded once per holder rather than on every tap.
     */
    private val tapPlayBounceAnimation: Animation = AnimationUtils.loadAnimation(
        binding.root.context, com.bhaskar.divyamarathi.R.anim.play_click_bounce_animation
    )

    private val thumbnailRadius =
        itemView.context.resources.getDimension(com.bhaskar.divyamarathi.R.dimen.feed_thumbnail_corner_radius)
            .roundToInt()

    /**
     * The options are built once and reused for every image load, so the corner radius is read
     * from resources only once.
     */
    private val imageOptions = ImageOptions(
        placeholderResId = R.drawable.ic_vertical_placeholder,
        transformations = listOf<Transform>(Transform.RoundedCorner(thumbnailRadius)),
        size = GALLERY_FEED_SIZE
    )

    init {
        binding.thumbnailImageView.setOnClickListener {
            // The bounce plays only on video items, where the play button is visible. The tap is
            // still forwarded for images.
            if (binding.playButton.isVisible) {
                binding.playButton.startAnimation(tapPlayBounceAnimation)
            }
            // The position is read at tap time, so it can be NO_POSITION for a holder being
            // removed, and the adapter's wrapper filters that case.
            onItemClickListener(bindingAdapterPosition)
        }
    }

    override fun bind(data: GalleryItem) {
        // The webp thumbnail is preferred, and thumbUrl is used only when it is null.
        val imageUrl = data.videoSummary.webpThumbUrl ?: data.videoSummary.thumbUrl

        glideImageLoader.load(binding.thumbnailImageView, imageUrl, imageOptions)
        // Only the exact type string "video" shows the play button. Any other value, including a
        // different case, hides it.
        binding.playButton.isVisible = data.videoSummary.type == "video"
        val videoDuration = data.videoSummary.videoDuration()
        // Both branches set visibility, because recycled holders would otherwise keep the previous
        // item's duration label.
        if (videoDuration != null) {
            binding.videoDurationTextView.isVisible = true
            binding.videoDurationTextView.text = videoDuration
        } else {
            binding.videoDurationTextView.isVisible = false
        }
    }

    companion object {
        /**
         * This one size is shared by every holder and passed to the image loader through
         * imageOptions.
         */
        val GALLERY_FEED_SIZE = ImageSize(256)
        fun create(
            parent: ViewGroup,
            glideImageLoader: ImageLoader,
            onItemClickListener: (Int) -> Unit
        ): VideoImageGalleryItemViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself.
            val binding = ItemGalleryItemStoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VideoImageGalleryItemViewHolder(binding, glideImageLoader, onItemClickListener)
        }
    }
}
