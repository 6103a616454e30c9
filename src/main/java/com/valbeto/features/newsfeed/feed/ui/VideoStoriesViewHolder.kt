/*
 * Shows one or two video stories in a feed row and turns taps on them into adapter messages. The
 * init block wires click listeners once per holder, and bind() fills the story slots each time the
 * holder is reused. bindVideoStory loads the thumbnail with the shared imageOptions and shows or
 * hides the category and duration labels based on their text. Taps send either
 * ViewMoreVideoStoriesClicked or VideoStoryClicked with the tapped slot's index through the
 * MessageCallback given to the constructor.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.ItemVideoStoriesBinding
import com.valbeto.features.newsfeed.databinding.PartVideoStoryBinding
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VideoStoriesData
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VideoStory
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.getFormattedDuration
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import image.transform.ImageTransform
import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder

class VideoStoriesViewHolder(
    private val viewBinding: ItemVideoStoriesBinding,
    messageCallback: MessageCallback,
) : MessageViewHolder<VideoStoriesData>(viewBinding.root, messageCallback) {
    /**
     * The thumbnail corner radius is 4dp converted to whole pixels, and toInt() truncates the
     * fraction. For example, at density 2.75, 4dp becomes 11.0, which gives 11 px.
     */
    private val thumbnailRadius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4f,
        viewBinding.root.resources.displayMetrics
    ).toInt()

    init {
        // The listeners are set once when the holder is created and not in bind(), so a recycled
        // holder keeps them. The index sent is fixed per slot, not per story.
        viewBinding.viewMoreButton.setOnClickListener {
            sendMessage(ViewMoreVideoStoriesClicked)
        }
        viewBinding.videoStory1.root.setOnClickListener {
            // Slot 0 always shows videoStories[0], so this index points into the list that was
            // bound.
            sendMessage(VideoStoryClicked(0))
        }
        viewBinding.videoStory2.root.setOnClickListener {
            sendMessage(VideoStoryClicked(1))
        }
    }

    private fun bindVideoStory(videoStoryBinding: PartVideoStoryBinding, videoStory: VideoStory) {
        val videoSummary = videoStory.videoSummary
        GlideImageLoader.getInstance(viewBinding.root.context)
            .load(
                imageView = videoStoryBinding.videoThumbnailImageView,
                url = videoSummary.thumbUrl,
                options = imageOptions
            )
        // A missing category gives null, which hides the label. A category with no displayName
        // falls back to nameEn.
        val categoryName = videoStory.category?.run { displayName ?: nameEn }
        videoStoryBinding.run {
            categoryTextView.setTextWithVisibility(categoryName)
            videoDurationTextView.setTextWithVisibility(videoSummary.getFormattedDuration())
        }
    }

    /**
     * Null, empty or whitespace-only text hides the view with GONE, so it takes up no space.
     * Otherwise the view is made visible again, which matters when a recycled holder had hidden it
     * before.
     */
    private fun TextView.setTextWithVisibility(text: String?) {
        if (text.isNullOrBlank()) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        this.text = text
    }

    override fun bind(data: VideoStoriesData) {
        with(viewBinding) {
            // The list must hold at least one story, because index 0 is read without a check.
            // Stories after the second are never shown.
            bindVideoStory(videoStory1, data.videoStories[0])
            val story = data.videoStories.getOrNull(1)
            // Visibility is set on both branches because the holder is reused. Without resetting
            // it to VISIBLE, a row that once had one story would keep the second slot hidden.
            if (story == null) videoStory2.root.visibility = View.GONE
            else {
                videoStory2.root.visibility = View.VISIBLE
                bindVideoStory(videoStory2, story)
            }
        }
    }

    object ViewMoreVideoStoriesClicked : AdapterMessage<Unit>

    /**
     * @param position  starts from 0 : index in the list of videoStories
     */
    data class VideoStoryClicked(val position: Int) : AdapterMessage<Unit>

    /**
     * Kotlin runs property initializers in declaration order, so this has to stay below
     * thumbnailRadius for RoundedCorner to get the computed value instead of 0.
     */
    private val imageOptions = ImageOptions(
        placeholderResId = R.drawable.bg_video_story,
        transformations = listOf(
            ImageTransform.CenterCrop,
            ImageTransform.RoundedCorner(thumbnailRadius)
        ),
        size = Size2(256),
    )

    companion object {
        /**
         * The binding is inflated with attachToRoot false because the RecyclerView attaches the
         * item view itself.
         */
        fun create(
            parent: ViewGroup,
            adapterMessageCallback: MessageCallback,
        ): VideoStoriesViewHolder =
            ItemVideoStoriesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                VideoStoriesViewHolder(it, adapterMessageCallback)
            }
    }
}
