/*
 * Footer-style item that wraps one VideoFeedItem and builds an ArticleViewHolder whose callbacks
 * always use that captured item instead of looking one up by position. Each callback drops events
 * whose position is RecyclerView.NO_POSITION and forwards the rest to the
 * VideoFeedAdapterListener.
 */
package app.video

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.GlideImageLoader
import app.imageloader.ImageLoader
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.SimpleFooter
import app.video.VideoFeedAdapter.VideoFeedAdapterListener
import app.video.events.ConsumptionEvent
import app.videofeed2.VideoFeedItem

/**
 * Delegate for handling article-type items (images) in the video feed.
 */
class ArticleItemDelegate(
    private val item: VideoFeedItem,
    private val listener: VideoFeedAdapterListener,
    glideImageLoader: GlideImageLoader,
) : SimpleFooter<VideoFeedItem>(item) {
    private val imageLoader: ImageLoader = glideImageLoader

    override val viewType: Int = -8

    override val isVisible: Boolean = true

    override fun createViewHolder(parent: ViewGroup): MessageViewHolder<VideoFeedItem> {
        val onReadArticleClick: (Int) -> Unit = { position ->
            if (position != RecyclerView.NO_POSITION) {
                listener.onReadArticleClick(position, item)
            }
        }
        // A share tap first stores the highlight flag on the item, then reports it through
        // onBookmarkChanged. ArticleViewHolder always passes false for that flag.
        val onShareClick: (Int, Boolean) -> Unit = { position, isShareItemHighlighted ->
            if (position != RecyclerView.NO_POSITION) {
                item.shareIconHighlighted = isShareItemHighlighted
                listener.onBookmarkChanged(position, item)
            }
        }
        // Receives the ConsumedEvent the holder fires on unbind. If the holder's position is
        // already NO_POSITION at that point, the event is dropped.
        val onImageEvent: (Int, ConsumptionEvent<*>) -> Unit = { position, event ->
            if (position != RecyclerView.NO_POSITION) {
                listener.onImageEvent(position, item, event)
            }
        }

        return ArticleViewHolder.create(
            parent = parent,
            glideImageLoader = imageLoader,
            onReadArticleClickListener = onReadArticleClick,
            onShareClickListener = onShareClick,
            eventListener = onImageEvent,
        )
    }
}
