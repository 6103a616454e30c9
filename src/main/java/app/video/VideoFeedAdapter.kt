/*
 * Paged RecyclerView adapter for the video feed, built on HeaderFooterPagedAdapter with header and
 * footer managers. Each row becomes an ArticleViewHolder for image items or a VideoViewHolder for
 * everything else, and both receive the same position-based lambdas. Those lambdas skip
 * NO_POSITION, look up the item at the position and forward to VideoFeedAdapterListener. The
 * listener also supplies the player pool, player factory and playback controls needed to build
 * video holders.
 */
package app.video

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.device.RelativeTimeFormatter
import app.imageloader.GlideImageLoader
import app.imageloader.ImageLoader
import app.paging.adapter.FooterManager
import app.paging.adapter.HeaderFooterPagedAdapter
import app.paging.adapter.HeaderManager
import app.paging.adapter.MessageViewHolder
import app.video.events.ConsumptionEvent
import app.video.events.VideoEvent
import app.video.events.VideoPlaybackInfo
import app.videofeed2.VideoFeedItem

class VideoFeedAdapter(
    private val listener: VideoFeedAdapterListener,
    private val asyncConfig: HeaderManager,
    footers: FooterManager,
    private val thresholdMillis: Long,
    private val pollIntervalMillis: Long,
    glideImageLoader: GlideImageLoader,
) : HeaderFooterPagedAdapter<VideoFeedItem>(
        diffCallback = diffCallback,
        headersManager = asyncConfig,
        footerManager = footers,
    ) {
    private val imageLoader: ImageLoader = glideImageLoader

    /**
     * Each lambda below throws IllegalArgumentException through requireNotNull when getItemFor
     * returns null for a position other than NO_POSITION.
     */
    private val onReadArticleClick: (Int) -> Unit = { position ->
        if (position != RecyclerView.NO_POSITION) {
            val item = requireNotNull(getItemAt(position))
            listener.onReadArticleClick(position, item)
        }
    }

    /**
     * Both holder types use this as their share listener; the flag is written onto the item before
     * the listener is told.
     */
    private val onBookmarkChanged: (Int, Boolean) -> Unit = { position, isShareItemHighlighted ->
        if (position != RecyclerView.NO_POSITION) {
            val item = requireNotNull(getItemAt(position))
            item.shareIconHighlighted = isShareItemHighlighted
            listener.onBookmarkChanged(position, item)
        }
    }

    private val onImageEvent: (Int, ConsumptionEvent<*>) -> Unit = { position, imageEvent ->
        if (position != RecyclerView.NO_POSITION) {
            val item = requireNotNull(getItemAt(position))
            listener.onImageEvent(position, item, imageEvent)
        }
    }

    private val onShareEvent: (Int, VideoPlaybackInfo?) -> Unit = { position, videoPlaybackInfo ->
        if (position != RecyclerView.NO_POSITION) {
            val item = requireNotNull(getItemAt(position))
            listener.onShareEvent(position, item, videoPlaybackInfo)
        }
    }

    /**
     * consumedDuration and type come from the video holder, and type is passed on as the nullable
     * actionType.
     */
    private val onActionClick: (Int, Long, String) -> Unit = { position, consumedDuration, type ->
        if (position != RecyclerView.NO_POSITION) {
            val item = requireNotNull(getItemAt(position))
            listener.onActionClick(position, consumedDuration, item, type)
        }
    }

    private val onLockedCta: (Int, String, String) -> Unit = { position, ctaText, lockType ->
        if (position != RecyclerView.NO_POSITION) {
            val item = requireNotNull(getItemAt(position))
            listener.onLockedCtaClick(position, ctaText, lockType, item)
        }
    }

    private val onVideoEvent: (Int, VideoEvent<*>) -> Unit = { position, videoEvent ->
        if (position != RecyclerView.NO_POSITION) {
            val item = requireNotNull(getItemAt(position))
            listener.onVideoEvent(position, item, videoEvent)
        }
    }

    private fun getItemAt(position: Int): VideoFeedItem? = getItemFor(position)

    /**
     * Resolves any adapter position. Header view types go through asyncConfig and all others
     * through getItemFor. The result is cast to VideoFeedItem?, so a header value of another type
     * throws ClassCastException.
     */
    fun findItem(position: Int): VideoFeedItem? {
        val itemViewType = getItemViewType(position)
        return when {
            asyncConfig.hasViewType(itemViewType) -> asyncConfig.findItem(position).value
            else -> getItemFor(position)
        } as VideoFeedItem?
    }

    /**
     * "image" gives 1 and "video" gives 2. Any other value, or a missing item or summary, also
     * gives 2, so unknown content is shown as video.
     */
    override fun getViewType(position: Int): Int {
        when (getItem(position)?.videoSummary?.type) {
            "image" -> {
                return 1
            }

            "video" -> {
                return 2
            }

            else -> return 2
        }
    }

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
    ): MessageViewHolder<*> =
        when (viewType) {
            // View type 1 is the only one that builds an ArticleViewHolder; every other type that
            // reaches here takes the video branch.
            1 -> {
                ArticleViewHolder.create(
                    parent = parent,
                    glideImageLoader = imageLoader,
                    onReadArticleClickListener = onReadArticleClick,
                    onShareClickListener = onBookmarkChanged,
                    eventListener = onImageEvent,
                )
            }

            else -> {
                // Player pool, factory and playback controls are fetched from the listener each
                // time a video holder is created.
                VideoViewHolder.create(
                    parent = parent,
                    videoPlayerPool = listener.getPlayerPool(),
                    videoPlayerFactory = listener.getPlayerFactory(),
                    playbackControls = listener.getPlaybackControls(),
                    onReadArticleClickListener = onReadArticleClick,
                    onShareClickListener = onBookmarkChanged,
                    videoEventHandler = onVideoEvent,
                    onActionClickListener = onActionClick,
                    throttleThreshold = thresholdMillis,
                    onLockedCtaClick = onLockedCta,
                    pollIntervalMs = pollIntervalMillis,
                    onShareEventListener = onShareEvent,
                )
            }
        }

    /**
     * Callbacks and collaborators the adapter needs from its host; every callback gets the adapter
     * position and the item found there.
     */
    interface VideoFeedAdapterListener {
        fun onReadArticleClick(
            position: Int,
            item: VideoFeedItem,
        )

        fun onBookmarkChanged(
            position: Int,
            item: VideoFeedItem,
        )

        fun onImageEvent(
            position: Int,
            videoFeedItem: VideoFeedItem,
            event: ConsumptionEvent<*>,
        )

        fun getPlayerPool(): RelativeTimeFormatter

        fun getPlayerFactory(): PlayerFactory

        fun getPlaybackControls(): PlaybackControls

        fun onVideoEvent(
            position: Int,
            videoFeedItem: VideoFeedItem,
            event: VideoEvent<*>,
        )

        fun onActionClick(
            position: Int,
            consumedDuration: Long,
            item: VideoFeedItem,
            actionType: String?,
        )

        fun onLockedCtaClick(
            position: Int,
            ctaText: String?,
            lockType: String,
            item: VideoFeedItem,
        )

        fun onShareEvent(
            position: Int,
            videoFeedItem: VideoFeedItem,
            videoPlaybackInfo: VideoPlaybackInfo?,
        )
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<VideoFeedItem>() {
                // Two items count as the same row when their storyId matches, so an
                // item with the same storyId and a new mediaId is still diffed as one row updated
                // in place.
                override
                fun areItemsTheSame(
                    oldItem: VideoFeedItem,
                    newItem: VideoFeedItem,
                ): Boolean = oldItem.storyId == newItem.storyId

                // Relies on VideoFeedItem's equals; any difference it reports rebinds the row.
                override
                fun areContentsTheSame(
                    oldItem: VideoFeedItem,
                    newItem: VideoFeedItem,
                ): Boolean = oldItem == newItem
            }
    }
}
