/*
 * Binds the large-image news card, leaning on BaseNewsFeedViewHolder helpers for the media
 * thumbnail, the play icon and the video duration label. bind performs a full refresh from the
 * first template media entry. bindWith handles partial updates from a NewsFeedPayload: it reloads
 * media only when the first media entry differs from the old data's, and always refreshes the
 * duration. Tapping the play icon runs a bounce animation and sends MediaPreviewClickedMessage
 * upward.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.arraySetOf
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import app.paging.adapter.MessageCallback
import app.newsfeed.header.BaseNewsFeedViewHolder
import app.ui.base.KeyedState
import app.ui.binding.MediaComponentBinder
import app.ui.render.BaseImageViewHolder
import app.uicomponents.MediaComponent
import image.transform.ImageTransform
import com.valbeto.features.newsfeed.databinding.ItemImageFocusedNewsFeedBinding
import com.valbeto.features.newsfeed.R
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel

class StoryImageFocusedItemViewHolder(
    private val binding: ItemImageFocusedNewsFeedBinding,
    glideImageLoader: ImageLoader,
    adapterMessageCallback: MessageCallback,
    private val newsVideoIconPositionFlag : Boolean
) : BaseNewsFeedViewHolder(binding,adapterMessageCallback,glideImageLoader,newsVideoIconPositionFlag) {

        /**
         * Limits partial rebinds to the news-feed-item-changed key; bindWith is written around
         * that one payload type.
         */
        override val supportedKeys: Set<KeyedState.StateKey> =
            arraySetOf(KeyedState.StateKey.NEWS_FEED_ITEM_CHANGED)

    /**
     * Built once per holder and passed to MediaComponentBinder, so every bind uses the same
     * placeholder, big-image size and default transform.
     */
    private val imageOptions = ImageOptions(
        placeholderResId = R.drawable.ic_bhaskar_placeholder,
        size = BaseNewsFeedFragment.IMAGE_SIZE_BIG_IMAGE_FEED,
        transformations = emptyList()
    )

    private val mediaUiComponentDelegateVH: MediaComponentBinder

    init {
        val root: View = binding.root
        val imageThumbnail: ImageView = binding.imageThumbnail
        val mediaOptions = BaseImageViewHolder.MediaOptions(imageOptions, true)
        // One binder per holder, tied to the root view and the thumbnail, reused across all binds.
        mediaUiComponentDelegateVH = MediaComponentBinder(root, imageThumbnail, null, null, mediaOptions)

        binding.imagePlayIcon.setOnClickListener(::onPlayIconClick)
    }

    fun onPlayIconClick(view: View) {
        // tapPlayBounceAnimation is inherited from the base class.
        view.startAnimation(tapPlayBounceAnimation)
        sendMessage(MediaPreviewClickedMessage())
    }


    override fun bind(data: NewsFeedParsedDataModel) {
        // Only the first template media entry is used; an empty list gives null. The nullable cast
        // throws ClassCastException if that entry is some other type.
        val mediaComponent = data.header.templateMedia.getOrNull(0) as MediaComponent?
        val imageThumbnail: ImageView = binding.imageThumbnail
        val imagePlayIcon: ImageView = binding.imagePlayIcon

        updateMediaComponent(
            imageThumbnail,
            imagePlayIcon,
            mediaUiComponentDelegateVH,
            mediaComponent,data.header.containsVideo
        )

        val textVideoDuration: TextView = binding.textVideoDuration
        // The duration comes from header.media, not from the template media used for the
        // thumbnail.
        checkAndUpdateVideoDuration(textVideoDuration, data.header.media,data.header.containsVideo)
    }

    override fun bindWith(data: NewsFeedParsedDataModel, payloads: List<KeyedState>, position: Int) {
        // Only the first payload is examined; an empty list or any other payload type leaves the
        // view untouched.
        when (val payload = payloads.getOrNull(0)) {
            is NewsFeedPayload -> {
                val oldData = payload.oldData
                // Without old data there is nothing to compare against, so neither the media nor
                // the duration is updated.
                if (oldData != null) {
                    val oldMedia = oldData.header.templateMedia.getOrNull(0) as MediaComponent?
                    val newMedia = data.header.templateMedia.getOrNull(0) as MediaComponent?
                    if (oldMedia != newMedia) {
                        val imageThumbnail: ImageView = binding.imageThumbnail
                        val imagePlayIcon: ImageView = binding.imagePlayIcon

                        updateMediaComponent(
                            imageThumbnail,
                            imagePlayIcon,
                            mediaUiComponentDelegateVH,
                            newMedia,
                            data.header.containsVideo
                        )
                    }
                    val textVideoDuration: TextView = binding.textVideoDuration

                    // Runs even when the media entry is equal, because containsVideo and
                    // header.media can change independently of the template media.
                    checkAndUpdateVideoDuration(textVideoDuration, data.header.media,data.header.containsVideo)
                }
            }
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, since RecyclerView adds the item view itself.
         */
        fun create(
            parent: ViewGroup,
            glideImageLoader: ImageLoader,
            adapterMessageCallback: MessageCallback,
            newsVideoIconPositionFlag : Boolean
        ): StoryImageFocusedItemViewHolder {
            return StoryImageFocusedItemViewHolder(
                binding = ItemImageFocusedNewsFeedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                glideImageLoader = glideImageLoader,
                adapterMessageCallback = adapterMessageCallback,
                newsVideoIconPositionFlag = newsVideoIconPositionFlag
            )
        }
    }
}
