/*
 * Shows one story in the series widget as a title and a rounded, center-cropped thumbnail. A tap
 * anywhere on the row is sent as SeriesStoryItemClicked through the adapter message callback, and
 * EvtaNexAdapter turns that message into its item callback. The corner radius and image
 * options are built once per holder and reused on every bind.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.ItemEvtaNexStoryBinding
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import image.transform.ImageTransform
import kotlin.math.roundToInt

internal class EvtaNexStoryViewHolder(
    private val binding: ItemEvtaNexStoryBinding,
    private val imageLoader: ImageLoader,
    adapterMessageCallback: MessageCallback,
) : MessageViewHolder<NewsFeedParsedDataModel>(binding.root, adapterMessageCallback) {

    /**
     * Corner radius in pixels, rounded from the dimension resource.
     */
    private val thumbnailRadius: Int =
        itemView.context.resources.getDimension(R.dimen.image_thumbnail_radius).roundToInt()

    /**
     * The placeholder drawable also serves as the error image, so a failed load looks the same as
     * a story with no media.
     */
    private val imageOptions: ImageOptions = ImageOptions(
        placeholderResId = R.drawable.ic_bhaskar_placeholder,
        errorResId = R.drawable.ic_bhaskar_placeholder,
        transformations = listOf(ImageTransform.CenterCrop, ImageTransform.RoundedCorner(thumbnailRadius)),
        size = BaseNewsFeedFragment.IMAGE_SIZE_FEED
    )

    init {
        binding.root.setOnClickListener {
            sendMessage(SeriesStoryItemClicked)
        }
        // Clips the image view's drawing to its outline.
        binding.ivStory.clipToOutline = true
    }

    override fun bind(data: NewsFeedParsedDataModel) {
        // The title shows the header's slug text.
        binding.tvStoryTitle.text = data.header.slug
        // Only the first media entry is used. An empty list gives null and falls through to the
        // placeholder.
        val media = data.header.media.firstOrNull()
        if (media != null) {
            imageLoader.load(binding.ivStory, media.url, imageOptions)
        } else {
            // Setting the placeholder here keeps a recycled holder from showing the previous
            // story's image when no load is started.
            binding.ivStory.setImageResource(R.drawable.ic_bhaskar_placeholder)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            adapterMessageCallback: MessageCallback,
        ): EvtaNexStoryViewHolder {
            val binding = ItemEvtaNexStoryBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return EvtaNexStoryViewHolder(binding, imageLoader, adapterMessageCallback)
        }
    }

    /**
     * Carries Unit, which matches what the adapter's callback returns.
     */
    object SeriesStoryItemClicked : AdapterMessage<Unit>
}
