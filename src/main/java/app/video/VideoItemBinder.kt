/*
 * Builds the video view holder for one feed item and wires its callbacks back to the adapter
 * listener. Each callback closes over the bound item, so the holder only reports a position and
 * the listener gets the item with it. The player pool, factory and controls come from the
 * listener, while the start position and duration go straight to VideoViewHolder.create.
 */
package app.video

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.SimpleFooter
import app.video.events.VideoEvent
import app.video.VideoFeedAdapter.VideoFeedAdapterListener
import app.video.events.VideoPlaybackInfo
import app.videofeed2.VideoFeedItem

class VideoItemBinder(
    private val item: VideoFeedItem,
    private val listener: VideoFeedAdapterListener,
    private val startPosition: Long,
    private val duration: Long,
) : SimpleFooter<VideoFeedItem>(item) {

    /**
     * Every binder shares the same fixed view type.
     */
    override val viewType = -5

    override fun createViewHolder(parent: ViewGroup): MessageViewHolder<VideoFeedItem> {
        // The value held as timeFormatter is the listener's playerPool, and it is passed in that
        // argument slot of create.
        val timeFormatter = listener.getPlayerPool()
        val playerFactory = listener.getPlayerFactory()
        val playbackControls = listener.getPlaybackControls()
        // The holder reports NO_POSITION once it is no longer bound to an adapter position, so
        // these callbacks drop such reports.
        val onReadArticleClick: (Int) -> Unit = {
            if (it != RecyclerView.NO_POSITION) {
                listener.onReadArticleClick(it, item)
            }
        }
        val onBookmarkChanged: (Int, Boolean) -> Unit = { pos, wasHighlighted ->
            if (pos != RecyclerView.NO_POSITION) {
                // The flag on the item is set before the listener is told, so the listener reads
                // the new state.
                item.shareIconHighlighted = wasHighlighted
                listener.onBookmarkChanged(pos, item)
            }
        }
        val onVideoEvent: (Int, VideoEvent<*>) -> Unit = { pos, event ->
            if (pos != RecyclerView.NO_POSITION) {
                listener.onVideoEvent(pos, item, event)
            }
        }
        // Unlike the callbacks above, this one and the two below forward without a position check,
        // so a position of -1 can reach the listener.
        val onActionClick: (int: Int, durationMs: Long, action: String) -> Unit =
            { pos, durationMs, action ->
                listener.onActionClick(pos, durationMs, item, action)
            }
        val onLockedCtaClick: (Int, String, String) -> Unit = { pos, ctaText, ctaType ->
            listener.onLockedCtaClick(pos, ctaText, ctaType, item)
        }
        val onShareEvent: (Int, VideoPlaybackInfo?) -> Unit = { position, vpi ->
            listener.onShareEvent(position, item, vpi)
        }

        return VideoViewHolder.create(
            parent,
            timeFormatter,
            playerFactory,
            playbackControls,
            onReadArticleClick,
            onBookmarkChanged,
            onVideoEvent,
            onActionClick,
            startPosition ,
            onLockedCtaClick,
            duration,
            onShareEvent
            )
    }

    /**
     * The binder never hides itself.
     */
    override val isVisible: Boolean
        get() = true
}
