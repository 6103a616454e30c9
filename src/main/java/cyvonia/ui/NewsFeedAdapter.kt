/*
 * Turns notification news-feed items into list rows and sends row events back to the screen. The
 * base adapter gets a diff callback and a retry item whose action calls ItemActions.onRetry. Each
 * row is a NewsItemViewHolder built by hand from the inflated layout. Taps come back as messages,
 * and handleMessage turns them into ItemActions.onItemClick calls with the row's item.
 */
package cyvonia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.device.RelativeTimeFormatter
import app.network.result.NetworkState
import app.notification.newsfeed.NotificationNewsFeedItem
import app.paging.adapter.AdapterMessage
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import app.ui.bindings.ItemNotificationNewsFeedBinding
import com.bhaskar.divyamarathi.R

class NewsFeedAdapter(
    private val relativeTimeFormatter: RelativeTimeFormatter,
    private val actions: ItemActions,
) : FooterListAdapter<NotificationNewsFeedItem, NetworkState>(
    NewsFeedDiff.callback,
    RetryItem { actions.onRetry() },
) {

    companion object {
        private const val TYPE_STORY = 1
    }

    // Callbacks the host supplies: onRetry is reached through the retry item given to the base
    // adapter, and onItemClick is reached from handleMessage.
    interface ItemActions {
        fun onItemClick(item: NotificationNewsFeedItem)
        fun onRetry()
    }

    // Every data position uses the single story row type, so onCreateVH has only one working
    // branch.
    override fun getViewType(position: Int): Int = TYPE_STORY

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback,
    ): MessageViewHolder<*> {
        return when (viewType) {
            TYPE_STORY -> {
                // The layout is inflated with attachToRoot false because RecyclerView attaches
                // item views itself.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_notification_news_feed, parent, false)
                // Id of the first required child that could not be found
                var missingId = R.id.desc_tv
                // Children are looked up one at a time, and missingId moves forward before each
                // lookup. For example, when desc_tv and icon_iv exist but time_tv does not, the
                // exception carries time_tv's resource name.
                val descTv = ViewBindings.findChildViewById<TextView>(view, R.id.desc_tv)
                if (descTv != null) {
                    missingId = R.id.icon_iv
                    val iconIv = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_iv)
                    if (iconIv != null) {
                        // This cast requires the layout root to be a ConstraintLayout; any other
                        // root throws ClassCastException.
                        val root = view as ConstraintLayout
                        missingId = R.id.time_tv
                        val timeTv = ViewBindings.findChildViewById<TextView>(view, R.id.time_tv)
                        if (timeTv != null) {
                            missingId = R.id.video_icon_iv
                            val videoIconIv = ViewBindings.findChildViewById<ImageView>(view, R.id.video_icon_iv)
                            if (videoIconIv != null) {
                                val binding = ItemNotificationNewsFeedBinding(root, descTv, iconIv, root, timeTv, videoIconIv)
                                return NewsItemViewHolder(binding, relativeTimeFormatter, messageCallback)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    // Only ItemClickMessage is acted on, and any other message type is ignored; the item passed in
    // is the one for the position that sent the message.
    @Suppress("UNCHECKED_CAST")
    override fun <R> handleMessage(
        position: Int,
        item: NotificationNewsFeedItem,
        message: AdapterMessage<R>,
    ): R {
        if (message is NewsItemViewHolder.ItemClickMessage) {
            actions.onItemClick(item)
        }
        return Unit as R
    }
}
