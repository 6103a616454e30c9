/*
 * Renders bookmarked feed items in a paged list with header and footer rows, using one news view
 * type for every story. Rows are bound either fully in onBindItemVH or partially through DiffUtil
 * payloads in onBindItemVHWithPayload, and both clear the free tag on stories when hideFreeTag is
 * set. View holders report taps back through handleMessage as AdapterMessage objects, which become
 * FeedItemListener calls. Hyperlink taps go through AdapterLinkClickListener to onLinkClicked.
 */
package bookmark.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.core.NotificationHelper
import app.device.MarathiDateFormatter
import app.imageloader.GlideImageLoader
import app.newsfeed.header.BaseNewsFeedViewHolder
import app.newsfeed.header.NewsFeedItemViewHolder
import app.paging.adapter.AdapterMessage
import app.paging.adapter.FooterManager
import app.paging.adapter.HeaderFooterPagedAdapter
import app.paging.adapter.HeaderManager
import app.paging.adapter.MessageViewHolder
import app.support.DeepLinks as AppBridge
import app.ui.base.KeyedBinder
import app.ui.base.KeyedState
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VelsaVexFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.SectionHeaderFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.StoryFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.UnknownFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VideoListFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.baseitems.BaseStoryFeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel

/**
 * Adapter for displaying bookmark feed items.
 */
class BookmarkFeedAdapter(
    private val imageLoader: GlideImageLoader,
    private val trackingHelper: MarathiDateFormatter,
    private val listener: FeedItemListener,
    val onLinkClicked: BookmarkLinkOpener,
    retryAction: BookmarkRetryAction,
    headerManager: HeaderManager,
    footerManager: FooterManager,
) : HeaderFooterPagedAdapter<FeedItem>(feedItemDiffCallback, headerManager, footerManager) {

    /**
     * Holds a back-reference to this adapter so link taps from view holders reach onLinkClicked.
     */
    private val linkClickListener = AdapterLinkClickListener(this)
    /**
     * When true, binding forces showFreeTag to false on story data; rows that are already bound
     * change only when they are bound again.
     */
    var hideFreeTag = false

    /**
     * Read once at construction from remote config, cast to Boolean, then passed to every news
     * view holder.
     */
    private val freeTagFeatureOn: Boolean =
        NotificationHelper.getConfigValue(AppBridge.videoIconPositionFlagKey) as Boolean

    /**
     * Only BaseStoryFeedItem rows have a view type; any other item type throws, so the paged list
     * must hold stories only.
     */
    override fun getViewType(position: Int): Int =
       when (getItem(position)) {
            is BaseStoryFeedItem -> viewTypeNews
            else -> throw NoWhenBranchMatchedException()
        }

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
    ): MessageViewHolder<*> =
        when (viewType) {
            // Every news row gets the same image loader, formatter, link listener and message
            // callback, so one holder type serves all stories.
            viewTypeNews ->
                NewsFeedItemViewHolder.create(
                    parent,
                    imageLoader,
                    trackingHelper,
                    linkClickListener,
                    adapterMessageCallback,
                    freeTagFeatureOn,
                )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    override fun onBindItemVH(
        holder: MessageViewHolder<Any>,
        position: Int,
    ) {
        val item = getItemFor(position)
        // Null or unknown items are bound with Unit rather than with item data.
        if (item == null || item is UnknownFeedItem) {
            holder.bind(Unit)
        } else {
            // Unwraps each item to the model its holder expects: a VelsaVexFeedItem binds its
            // content, for example, and any unmatched item binds itself.
            val data =
                when (item) {
                    is BaseStoryFeedItem -> {
                        if (hideFreeTag) {
                            // Writes into the item's own data object, so the cleared flag stays on
                            // the item and is seen by later binds and diffs.
                            item.data.showFreeTag = false
                        }
                        item.data
                    }

                    is VideoListFeedItem -> item.data
                    is SectionHeaderFeedItem -> item.data
                    is VelsaVexFeedItem -> item.data.layout
                    else -> item
                }
            // Stores the raw item on the row view under news_item_data, so code holding only the
            // view can get it back.
            holder.itemView.setTag(R.id.news_item_data, item)
            holder.bind(data)
        }
    }

    override fun onBindItemVHWithPayload(
        holder: KeyedBinder<Any>,
        filteredPayloads: List<KeyedState>,
        position: Int,
    ) {
        // A payload bind needs a loaded item, so a null here throws IllegalArgumentException.
        val item = getItemFor(position)?: throw IllegalArgumentException("Required value was null.")
        when (item) {
            is BaseStoryFeedItem -> {
                if (hideFreeTag) {
                    item.data.showFreeTag = false
                }
                holder.bindWith(item.data, filteredPayloads, position)
            }
            else -> holder.bindWith(item, filteredPayloads, position)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> handleMessage(
        position: Int,
        data: FeedItem?,
        message: AdapterMessage<R>,
    ): R {
        // Each message carries the bound item as data, cast to BaseStoryFeedItem, or to
        // StoryFeedItem for video; a message of any other type throws.
        when (message) {
            BaseNewsFeedViewHolder.ItemClickMessage -> {
                (data as BaseStoryFeedItem).let { item ->
                    listener.onItemClicked(position, item.data, item.templateId.orEmpty())
                }
            }
            // ReloadMessage maps to onShareClicked and UpdateMessage maps to onCategoryClicked.
            BaseNewsFeedViewHolder.ReloadMessage -> listener.onShareClicked((data as BaseStoryFeedItem).data)
            BaseNewsFeedViewHolder.UpdateMessage -> listener.onCategoryClicked(position, (data as BaseStoryFeedItem).data)
            // Bookmark add and remove share one listener call, told apart by the isBookmarked
            // flag.
            BaseNewsFeedViewHolder.BookmarkAddedMessage ->
                listener.onBookmarkIconClicked(position, (data as BaseStoryFeedItem).data, true)
            BaseNewsFeedViewHolder.BookmarkRemovedMessage ->
                listener.onBookmarkIconClicked(position, (data as BaseStoryFeedItem).data, false)
            is BaseNewsFeedViewHolder.MediaPreviewClickedMessage -> {
                (data as BaseStoryFeedItem).let { item ->
                    listener.onItemLongClicked(position, item.data, item.templateId.orEmpty())
                }
            }
            is BaseNewsFeedViewHolder.VideoClickedMessage -> listener.onVideoClicked((data as StoryFeedItem).data)
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit as R
    }

    /**
     * Rows count as the same when their ids match, and their contents are compared with the items'
     * own equals.
     */
    class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
        override fun areItemsTheSame(
            oldItem: FeedItem,
            newItem: FeedItem,
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: FeedItem,
            newItem: FeedItem,
        ) = oldItem == newItem

        /**
         * For two stories the payload wraps the old item's data, which reaches the holder's
         * bindWith; any other pair gets DiffUtil's default null payload, which means a full
         * rebind.
         */
        override fun getChangePayload(
            oldItem: FeedItem,
            newItem: FeedItem,
        ): Any? =
            when {
                oldItem is BaseStoryFeedItem && newItem is BaseStoryFeedItem ->
                    BaseNewsFeedViewHolder.NewsFeedPayload(
                        oldData = oldItem.data,
                    )
                else -> super.getChangePayload(oldItem, newItem)
            }
    }

    interface FeedItemListener {
        fun onItemClicked(
            position: Int,
            data: NewsFeedParsedDataModel,
            templateId: String,
        )

        fun onItemLongClicked(
            position: Int,
            data: NewsFeedParsedDataModel,
            templateId: String,
        )

        fun onCategoryClicked(
            position: Int,
            data: NewsFeedParsedDataModel,
        )

        fun onVideoClicked(data: NewsFeedParsedDataModel)

        fun onShareClicked(data: NewsFeedParsedDataModel)

        fun onBookmarkIconClicked(
            position: Int,
            data: NewsFeedParsedDataModel,
            isBookmarked: Boolean,
        )
    }

    companion object {
        private val feedItemDiffCallback = FeedItemDiffCallback()
        /**
         * The only view type; getViewType and onCreateVH must agree on it.
         */
        private const val viewTypeNews = 0
    }
}
