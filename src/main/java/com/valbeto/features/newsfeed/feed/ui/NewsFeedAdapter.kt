/*
 * Adapts a paged list of feed items for a RecyclerView: it turns each item into a view type,
 * builds the matching view holder and sends view-holder messages back to a Callback. getViewType
 * picks a type from the item's class, and for stories from the template id or read state.
 * onCreateVH builds the holder for that type, and onBindItemVH or onBindItemVHWithPayload hands
 * each holder the part of the item it draws. Clicks, scrolls and impressions arrive as
 * AdapterMessage values in handleMessage, which casts the item to the type that message belongs to
 * and calls the Callback. Binds share the hideFreeTag flag, and the carousel holders share
 * previousScrolledStateList.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.LongSparseArray
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings
import app.date.DisplayDateFormatter
import app.device.MarathiDateFormatter
import app.velsavex.listeners.BaseCardViewHolder
import app.velsavex.listeners.FallbackCardViewHolder
import app.velsavex.listeners.Type1CardViewHolder
import app.velsavex.listeners.Type2CardViewHolder
import app.imageloader.ImageLoader
import app.newsfeed.header.BaseNewsFeedViewHolder
import app.newsfeed.header.NewsFeedHeaderViewHolder
import app.newsfeed.header.NewsFeedHeaderHolder as NewsFeedItemNoImageViewHolder
import app.newsfeed.header.NewsFeedItemViewHolder
import app.paging.adapter.AdapterMessage
import app.paging.adapter.FooterManager
import app.paging.adapter.HeaderFooterPagedAdapter
import app.paging.adapter.HeaderManager
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.ui.base.KeyedBinder
import app.ui.base.KeyedState
import app.ui.render.LinkTextViewHolder
import app.util.CardAction
import viewbinding.ImageTextBinding
import viewbinding.SimpleTextBinding
import com.bhaskar.divyamarathi.R as AppR
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.feed.ui.imagestory.ImageStoryGalleryViewHolder
import com.valbeto.features.newsfeed.feed.ui.videoimagegallery.VideoImageGalleryViewHolder
import com.valbeto.libraries.velsavex.viewholder.ActionProp
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.DividerFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VelsaVexFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.SectionHeaderFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.SeriesFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.StoryFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.UnknownFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VideoListFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VideoStory
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.baseitems.BaseStoryFeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.feed.ui.model.SectionHeaderData
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.models.ImageStoryGalleryFeedItem
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.models.GalleryFeedItem

/**
 * Header and footer rows are handled by the base class through the two managers, so positions
 * passed to the overrides below are item positions. The same previousScrolledStateList instance is
 * given to every carousel holder and also written by handleMessage. That lets a recycled carousel
 * get back the scroll state saved under its feed item id.
 */
class NewsFeedAdapter(
    private val defaultImageLoader: ImageLoader,
    private val feedBlogRelativeTimeFormatter: MarathiDateFormatter,
    private var displayDateFormatter: DisplayDateFormatter,
    private val callback: Callback,
    private val sectionHeaderCallback: (Int, SectionHeaderData?) -> Unit,
    private val linkClickHandler: (HyperlinkMarkup?) -> Unit,
    headersManager: HeaderManager,
    footerManager: FooterManager,
    private val newsVideoIconPositionFlag: Boolean,
    private val previousScrolledStateList: LongSparseArray<Parcelable>
) : HeaderFooterPagedAdapter<FeedItem>(POST_COMPARATOR, headersManager, footerManager) {

    /**
     * While true, every story bound through either bind path has its free tag switched off. The
     * flag only changes through overrideFreeTag.
     */
    private var hideFreeTag: Boolean = false

    /**
     * A story the user has already read always resolves to the read-preview template, whatever its
     * own templateId says. This value feeds both the view type and the templateId reported by the
     * item-click callback.
     */
    private fun getRelativeTemplateID(item: BaseStoryFeedItem): String {
        return if (item.data.hadRead) {
            TemplateID.READ_NEWS_PREVIEW.value
        } else item.templateId.orEmpty()
    }

    /**
     * Maps the resolved template id to a view type; any unrecognised id falls back to
     * ITEM_VIEW_TYPE_STORY. Example: an unread item with the big-image-with-subhead template gives
     * 5, while the same item once read gives READ_STORY_SUBTYPE (-10). Marking a story as read
     * therefore changes its view type, so the item needs a new holder rather than a rebind.
     */
    private fun getStoryVariantType(item: BaseStoryFeedItem): Int {
        return when (getRelativeTemplateID(item)) {
            TemplateID.BIG_IMAGE_WITHOUT_SUBHEAD.value -> ITEM_VIEW_TYPE_BIG_IMAGE_SUBTYPE
            TemplateID.BIG_IMAGE_WITH_SUBHEAD.value -> ITEM_VIEW_TYPE_BIG_IMAGE_WITH_SUBHEAD_SUBTYPE
            TemplateID.CENTRE_ALIGNED_WITHOUT_SUBHEAD.value -> ITEM_VIEW_TYPE_CENTRE_ALIGN_SUBTYPE
            TemplateID.CENTRE_ALIGNED_WITH_SUBHEAD.value -> ITEM_VIEW_TYPE_CENTRE_ALIGN_WITH_SUBHEAD_SUBTYPE
            TemplateID.VERTICAL_IMAGE.value -> ITEM_VIEW_TYPE_VERTICAL_IMAGE_SUBTYPE
            TemplateID.FOCUSED_IMAGE_ONLY.value -> ITEM_VIEW_TYPE_FOCUSED_IMAGE_ONLY_SUBTYPE
            TemplateID.NO_IMAGE_PREVIEW.value -> ITEM_VIEW_TYPE_NO_IMAGE_SMALL_PREVIEW_SUBTYPE
            TemplateID.READ_NEWS_PREVIEW.value -> READ_STORY_SUBTYPE
            else -> ITEM_VIEW_TYPE_STORY
        }
    }

    /**
     * Non-story items are typed by class alone. Generic cards add their layout type to 1000, so
     * layout type 1 becomes 1001 and onCreateVelsaVexVH subtracts the offset again. Any other
     * item class, including UnknownFeedItem and a not-yet-loaded position, becomes the placeholder
     * type.
     */
    override fun getViewType(position: Int): Int = when (val item = getItem(position)) {
        is BaseStoryFeedItem -> getStoryVariantType(item)
        is VideoListFeedItem -> ITEM_VIEW_TYPE_VIDEO_LIST
        is SectionHeaderFeedItem -> ITEM_VIEW_TYPE_SECTION_HEADER
        is VelsaVexFeedItem -> item.data.layout.count() + ITEM_VIEW_TYPE_GENERIC_CARD_START_INDEX
        is GalleryFeedItem -> ITEM_VIEW_VIDEO_IMAGE_GALLERY
        is DividerFeedItem -> ITEM_VIEW_TYPE_DIVIDER
        is SeriesFeedItem -> ITEM_VIEW_TYPE_SERIES_WIDGET
        is ImageStoryGalleryFeedItem -> ITEM_VIEW_IMAGE_STORY_GALLERY
        else -> ITEM_VIEW_TYPE_FEED_PLACEHOLDER
    }

    /**
     * A full bind. Each holder receives the inner model it draws rather than the feed item: data
     * for stories, video lists, section headers and dividers; cardData for generic cards; and the
     * whole item for galleries and series widgets.
     */
    override fun onBindItemVH(holder: MessageViewHolder<Any>, position: Int) {
        when (val item = getItemFor(position)) {
            // Null positions and unknown items are bound with Unit. These positions map to the
            // placeholder holder in getViewType.
            null, is UnknownFeedItem -> holder.bind(Unit)
            else -> {
                val dataForBinder = when (item) {
                    is BaseStoryFeedItem -> {
                        // The flag is written into the item's own data object, so the change stays
                        // on that object. This adapter never sets it back to true.
                        if (hideFreeTag) item.data.showFreeTag = false
                        item.data
                    }
                    is VideoListFeedItem -> item.data
                    is SectionHeaderFeedItem -> item.data
                    is VelsaVexFeedItem -> item.data.layout
                    is DividerFeedItem -> item.data
                    else -> item
                }
                // Stores the whole feed item on the view under news_item_data, so code holding
                // only the view can recover the item. The payload bind path does not refresh this
                // tag.
                holder.itemView.setTag(R.id.news_item_data, item)
                holder.bind(dataForBinder)
            }
        }
    }

    /**
     * A partial bind, used when DiffUtil produced payloads. requireNotNull throws
     * IllegalArgumentException for an unloaded position. Stories pass their data, as in the full
     * bind, but every other type receives the whole feed item, unlike the per-type unwrapping in
     * onBindItemVH.
     */
    override fun onBindItemVHWithPayload(holder: KeyedBinder<Any>, filteredPayloads: List<KeyedState>, position: Int) {
        when (val item = requireNotNull(getItemFor(position))) {
            is BaseStoryFeedItem -> {
                if (hideFreeTag) item.data.showFreeTag = false
                holder.bindWith(item.data, filteredPayloads, position)
            }
            else -> holder.bindWith(item, filteredPayloads, position)
        }
    }

    /**
     * A single handler instance shared by all story holders. It forwards link taps to the
     * linkClickHandler lambda from the constructor.
     */
    private val markupLinkClickHandler = object : LinkTextViewHolder.LinkClickHandler {
        override fun onLinkClicked(markup: HyperlinkMarkup) {
            linkClickHandler(markup)
        }
    }

    /**
     * Turns the view type back into the card's layout type by removing the 1000 offset. Layout
     * types 0, 1 and 2 select the three card holders. Any higher value throws
     * IllegalArgumentException, and the message quotes the full view type, e.g. 1003, not the
     * layout type.
     */
    private fun onCreateVelsaVexVH(
        viewType: Int,
        group: ViewGroup,
        messageCallback: MessageCallback
    ): MessageViewHolder<*> {
        val cardType = viewType - ITEM_VIEW_TYPE_GENERIC_CARD_START_INDEX
        return when (cardType) {
            1 -> Type1CardViewHolder
                .create(group, messageCallback)
            2 -> Type2CardViewHolder
                .create(group, messageCallback)
            0 -> FallbackCardViewHolder
                .create(group, messageCallback)
            else -> throw IllegalArgumentException(
                "generic card of layout type ${viewType} not yet implemented"
            )
        }
    }

    /**
     * Each branch must match a constant returned by getViewType. The generic-card range test comes
     * after the fixed constants, which is safe only while every fixed constant stays below 1000.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): MessageViewHolder<*> {
        return when (viewType) {
            ITEM_VIEW_TYPE_SERIES_WIDGET -> EvtaNexViewHolder.create(
                parent,
                defaultImageLoader,
                adapterMessageCallback,
                previousScrolledStateList
            )
            // Read stories are built by inflating the layout directly and checking child views by
            // hand. Only the root, the live-blink image and the title go into ImageTextBinding.
            // The guideline, the blinker-support text and the story-read text must still exist, or
            // creation fails.
            READ_STORY_SUBTYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_read_news_feed, parent, false)
                val layout = view as ConstraintLayout
                // Every view the layout requires must exist; the first missing one is reported
                var missingViewId = AppR.id.guideline_left
                if (ViewBindings.findChildViewById<Guideline>(view, AppR.id.guideline_left) != null) {
                    missingViewId = AppR.id.iv_live_blink
                    val liveBlink = ViewBindings.findChildViewById<ImageView>(view, AppR.id.iv_live_blink)
                    if (liveBlink != null) {
                        missingViewId = AppR.id.text_title
                        val title = ViewBindings.findChildViewById<TextView>(view, AppR.id.text_title)
                        if (title != null) {
                            missingViewId = AppR.id.tv_live_blinker_support
                            if (ViewBindings.findChildViewById<TextView>(view, AppR.id.tv_live_blinker_support) != null) {
                                missingViewId = R.id.tv_story_read
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_story_read) != null) {
                                    return NewsFeedHeaderViewHolder(
                                        ImageTextBinding(layout, liveBlink, title),
                                        defaultImageLoader,
                                        markupLinkClickHandler,
                                        adapterMessageCallback,
                                        newsVideoIconPositionFlag
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. The resource name is resolved from
                // the inflated view's resources.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingViewId)
                )
            }
            ITEM_VIEW_TYPE_STORY -> NewsFeedItemViewHolder.create(
                parent, defaultImageLoader,
                feedBlogRelativeTimeFormatter, markupLinkClickHandler,
                adapterMessageCallback,
                newsVideoIconPositionFlag
            )
            // Both big-image templates share one holder class. The boolean tells it whether the
            // subhead variant (5) was requested. The centre-aligned pair below works the same way.
            ITEM_VIEW_TYPE_BIG_IMAGE_SUBTYPE,
            ITEM_VIEW_TYPE_BIG_IMAGE_WITH_SUBHEAD_SUBTYPE ->
                StoryBigImageSubheadItemViewHolder.create(
                    parent,
                    viewType == ITEM_VIEW_TYPE_BIG_IMAGE_WITH_SUBHEAD_SUBTYPE,
                    defaultImageLoader,
                    feedBlogRelativeTimeFormatter,
                    markupLinkClickHandler,
                    adapterMessageCallback,
                    newsVideoIconPositionFlag
                )
            // This is the only holder that receives displayDateFormatter, in addition to the
            // relative-time formatter.
            ITEM_VIEW_TYPE_CENTRE_ALIGN_SUBTYPE,
            ITEM_VIEW_TYPE_CENTRE_ALIGN_WITH_SUBHEAD_SUBTYPE ->
                StoryCentreAlignedItemViewHolder.create(
                    parent,
                    viewType == ITEM_VIEW_TYPE_CENTRE_ALIGN_WITH_SUBHEAD_SUBTYPE,
                    defaultImageLoader,
                    feedBlogRelativeTimeFormatter,
                    displayDateFormatter,
                    markupLinkClickHandler,
                    adapterMessageCallback,
                    newsVideoIconPositionFlag
                )
            ITEM_VIEW_TYPE_VERTICAL_IMAGE_SUBTYPE -> StoryVerticalImageItemViewHolder.create(
                parent,
                defaultImageLoader,
                feedBlogRelativeTimeFormatter,
                markupLinkClickHandler,
                adapterMessageCallback,
                newsVideoIconPositionFlag
            )
            ITEM_VIEW_TYPE_FOCUSED_IMAGE_ONLY_SUBTYPE -> StoryImageFocusedItemViewHolder.create(
                parent,
                defaultImageLoader,
                adapterMessageCallback,
                newsVideoIconPositionFlag
            )
            // Only text_title is required here. A missing title throws NullPointerException with
            // its resource name, the same report style as the read-story branch.
            ITEM_VIEW_TYPE_NO_IMAGE_SMALL_PREVIEW_SUBTYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_no_image_news_feed, parent, false)
                val layout = view as ConstraintLayout
                val title = ViewBindings.findChildViewById<TextView>(view, AppR.id.text_title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(AppR.id.text_title)
                    )
                NewsFeedItemNoImageViewHolder(
                    SimpleTextBinding(layout, title),
                    defaultImageLoader,
                    markupLinkClickHandler,
                    adapterMessageCallback,
                    newsVideoIconPositionFlag
                )
            }
            ITEM_VIEW_TYPE_VIDEO_LIST -> VideoStoriesViewHolder.create(
                parent, adapterMessageCallback
            )
            // Built for null positions and unknown item classes; onBindItemVH binds it with Unit.
            ITEM_VIEW_TYPE_FEED_PLACEHOLDER ->
                NewsFeedPlaceHolder.create(parent, adapterMessageCallback)
            ITEM_VIEW_TYPE_SECTION_HEADER -> SectionHeaderFeedItemViewHolder
                .create(parent, adapterMessageCallback)
            in ITEM_VIEW_TYPE_GENERIC_CARD_START_INDEX..Int.MAX_VALUE ->
                onCreateVelsaVexVH(
                    viewType, parent, adapterMessageCallback
                )
            ITEM_VIEW_TYPE_DIVIDER -> DividerFeedItemViewHolder
                .create(parent, adapterMessageCallback)
            ITEM_VIEW_VIDEO_IMAGE_GALLERY -> VideoImageGalleryViewHolder
                .create(parent, defaultImageLoader, adapterMessageCallback, previousScrolledStateList)
            ITEM_VIEW_IMAGE_STORY_GALLERY -> ImageStoryGalleryViewHolder
                .create(parent, defaultImageLoader, adapterMessageCallback, previousScrolledStateList)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }


    /**
     * Every holder message ends here with the item at that position. requireNotNull throws
     * IllegalArgumentException if the item is not loaded. Each branch casts the item to the type
     * its message comes from, so a message sent from a holder bound to a different item class
     * throws ClassCastException. Messages not listed throw NoWhenBranchMatchedException.
     */
    override fun <R> handleMessage(position: Int, item: FeedItem?, message: AdapterMessage<R>): R {
        requireNotNull(item)
        when (message) {
            // Reports the resolved template id, so a read story reports the read-preview template
            // rather than its own.
            BaseNewsFeedViewHolder.ItemClickMessage -> callback.onItemClicked(
                position, (item as BaseStoryFeedItem).data, getRelativeTemplateID(item)
            )
            // UpdateMessage is routed to onCategoryClicked, and the next branch routes
            // ReloadMessage to onShareClicked.
            BaseNewsFeedViewHolder.UpdateMessage -> callback.onCategoryClicked(
                position,
                (item as BaseStoryFeedItem).data
            )
            BaseNewsFeedViewHolder.ReloadMessage -> callback.onShareClicked(position, (item as BaseStoryFeedItem).data)
            // Only the position is sent; the caller looks up the item itself. The next branch
            // picks the clicked video by the index carried in the message.
            VideoStoriesViewHolder.ViewMoreVideoStoriesClicked -> callback.onViewMoreVideosClicked(position)
            is VideoStoriesViewHolder.VideoStoryClicked -> callback.onVideoStoryClicked(
                position,
                (item as VideoListFeedItem).data.videoStories[message.position]
            )
            // Sends the header's data, which the callback lambda accepts as nullable.
            SectionHeaderFeedItemViewHolder.ShowAllNewsItemClicked -> sectionHeaderCallback(
                position,
                (item as SectionHeaderFeedItem).data
            )
            is BaseCardViewHolder.ViewAttached -> callback.onVelsaVexShown(position, item as VelsaVexFeedItem)
            is BaseCardViewHolder.SkipClicked -> {
                // actionProp is passed on as the message carries it and may be null, as the
                // Callback signature allows.
                callback.onGenericFeedCardDismissed(
                    position,
                    item as VelsaVexFeedItem,
                    message.actionProp
                )
            }
            is BaseCardViewHolder.CardClicked -> callback.onVelsaVexClicked(
                position,
                item as VelsaVexFeedItem,
                message.action,
                message.actionProp
            )
            // The two bookmark messages share one callback and differ only in the boolean: true
            // when added, false when removed.
            BaseNewsFeedViewHolder.BookmarkAddedMessage -> callback.onBookmarkIconClicked(
                position, (item as BaseStoryFeedItem).data, true
            )
            BaseNewsFeedViewHolder.BookmarkRemovedMessage -> callback.onBookmarkIconClicked(
                position, (item as BaseStoryFeedItem).data, false
            )
            is BaseNewsFeedViewHolder.MediaPreviewClickedMessage -> {
                (item as BaseStoryFeedItem).let {
                    // Unlike the item-click branch, this sends the story's own templateId, without
                    // the read-state override.
                    callback.onMediaPreviewClicked(position, it.data, it.templateId.orEmpty())
                }
            }
            is EvtaNexViewHolder.ItemCardClicked ->
                callback.onSeriesStoryItemClicked(position, message.item, item as SeriesFeedItem, message.position)
            is EvtaNexViewHolder.ViewAllClicked -> callback.onSeriesViewAllClicked(position, item as SeriesFeedItem, message.source)

            is EvtaNexViewHolder.CardScrolled -> {
                // Reports the last visible card index, then saves the holder's scroll state under
                // the series item's id. A holder later bound to the same id can then find it in
                // previousScrolledStateList. put replaces any older state for that id.
                val seriesFeedItem = item as SeriesFeedItem
                callback.onEvtaNexScrolled(position, seriesFeedItem, message.lastVisibleItem)
                message.scrollState?.let { previousScrolledStateList.put(seriesFeedItem.id, it) }
            }
            is EvtaNexViewHolder.CardShown ->
                callback.onEvtaNexShown(position, item as SeriesFeedItem)
            is VideoImageGalleryViewHolder.VideoImageGalleryItemClicked ->
                callback.onVideoImageGalleryItemClicked(position, message.itemIndex, item as GalleryFeedItem, message.clickSource)
            is VideoImageGalleryViewHolder.CardScrolled -> {
                // Same pattern as the series widget: notify first, then keep the latest scroll
                // state under the gallery item's id.
                val galleryFeedItem = item as GalleryFeedItem
                callback.onVideoImageGalleryWidgetScrolled(position, galleryFeedItem, message.lastVisibleItem)
                message.scrollState?.let { previousScrolledStateList.put(galleryFeedItem.id, it) }
            }
            is VideoImageGalleryViewHolder.CardShown ->
                callback.onVideoImageGalleryWidgetShown(position, item as GalleryFeedItem)
            is ImageStoryGalleryViewHolder.CardScrolled -> {
                // This branch only reports the last visible index. Nothing is stored in
                // previousScrolledStateList for this widget type.
                val imageStoryGalleryFeedItem = item as ImageStoryGalleryFeedItem
                callback.onImageStoryGalleryWidgetScrolled(position, imageStoryGalleryFeedItem, message.lastVisibleItem)
            }
            is ImageStoryGalleryViewHolder.CardShown ->
                callback.onImageStoryGalleryWidgetShown(position, item as ImageStoryGalleryFeedItem)
            is ImageStoryGalleryViewHolder.ViewAllClicked->
                callback.onImageStoryGalleryAllClicked(position, item as ImageStoryGalleryFeedItem, message.clickSource)
            is ImageStoryGalleryViewHolder.ImageStoryItemClicked->
                callback.onImageStoryGalleryItemClicked(position, message.selectedStoryId, item as ImageStoryGalleryFeedItem,message.itemIndex, message.clickSource)
            is BaseNewsFeedViewHolder.ErrorMessage -> {item as StoryFeedItem;callback.onPodcastClicked(position, item.data)}
            else -> throw NoWhenBranchMatchedException()
        }
        // Every branch returns Unit, whatever R the message declares. A caller expecting any other
        // result type gets a ClassCastException where it uses the value.
        @Suppress("UNCHECKED_CAST")
        return Unit as R
    }

    /**
     * Calls notifyDataSetChanged only when the flag actually changes, so repeated calls with the
     * same value cost nothing. A full rebind is needed because the flag is applied only while
     * binding. Setting it back to false does not restore free tags already cleared on item data.
     */
    fun overrideFreeTag(hideFreeTag: Boolean) {
        if (this.hideFreeTag != hideFreeTag) {
            this.hideFreeTag = hideFreeTag
            notifyDataSetChanged()
        }
    }

    /**
     * Implemented by the screen hosting the feed. handleMessage calls exactly one of these per
     * message, always with the adapter position of the item concerned.
     */
    interface Callback {
        fun onItemClicked(position: Int, item: NewsFeedParsedDataModel, templateId: String)
        fun onCategoryClicked(position: Int, item: NewsFeedParsedDataModel)
        fun onShareClicked(position: Int, item: NewsFeedParsedDataModel)
        /**
         * bookmarked is true for an add and false for a removal.
         */
        fun onBookmarkIconClicked(position: Int, item: NewsFeedParsedDataModel, bookmarked: Boolean)
        fun onMediaPreviewClicked(position: Int, item: NewsFeedParsedDataModel, templateId: String)
        fun onViewMoreVideosClicked(position: Int)
        fun onVideoStoryClicked(position: Int, item: VideoStory)
        fun onVelsaVexShown(position: Int, item: VelsaVexFeedItem)
        /**
         * Called for a skip on a generic card; removing the card from the list is left to the
         * implementer.
         */
        fun onGenericFeedCardDismissed(position: Int, item: VelsaVexFeedItem, actionProp: ActionProp?)
        fun onVelsaVexClicked(
            position: Int,
            item: VelsaVexFeedItem,
            action: CardAction,
            actionProp: ActionProp?
        )

        /**
         * index is the card's position inside the series carousel; position is the carousel's
         * position in the feed.
         */
        fun onSeriesStoryItemClicked(
            position: Int,
            item: NewsFeedParsedDataModel,
            series: SeriesFeedItem,
            index: Int
        )

        /**
         * lastVisibleItem is an index within the carousel, not a feed position.
         */
        fun onEvtaNexScrolled(position: Int, item: SeriesFeedItem, lastVisibleItem: Int)
        fun onEvtaNexShown(position: Int, item: SeriesFeedItem)
        fun onSeriesViewAllClicked(position: Int, item: SeriesFeedItem, source: String)
        fun onVideoImageGalleryItemClicked(position: Int, itemIndex: Int, item: GalleryFeedItem, clickSource: String)
        fun onVideoImageGalleryWidgetScrolled(position: Int, item: GalleryFeedItem, lastVisibleItemIndex: Int)
        fun onVideoImageGalleryWidgetShown(position: Int, item: GalleryFeedItem)
        fun onImageStoryGalleryItemClicked(position: Int, selectedStoryId: Long, item: ImageStoryGalleryFeedItem, itemIndex: Int, clickSource: String)
        fun onImageStoryGalleryAllClicked(position: Int, item: ImageStoryGalleryFeedItem, clickSource: String)
        fun onImageStoryGalleryWidgetScrolled(position: Int, item: ImageStoryGalleryFeedItem, lastVisibleItemIndex: Int)
        fun onImageStoryGalleryWidgetShown(position: Int, item: ImageStoryGalleryFeedItem)
        /**
         * Called when a story holder sends ErrorMessage; the item must be a StoryFeedItem.
         */
        fun onPodcastClicked(position: Int, item: NewsFeedParsedDataModel)
    }

    companion object {

        /**
         * View-type ids. Each must be unique, because onCreateVH tells holders apart by these
         * values alone. Story templates use 0 and 4 to 11, with -10 for read stories.
         */
        const val ITEM_VIEW_TYPE_STORY = 0
        const val ITEM_VIEW_TYPE_BIG_IMAGE_SUBTYPE = 4
        const val ITEM_VIEW_TYPE_BIG_IMAGE_WITH_SUBHEAD_SUBTYPE = 5
        const val ITEM_VIEW_TYPE_CENTRE_ALIGN_SUBTYPE = 6
        const val ITEM_VIEW_TYPE_CENTRE_ALIGN_WITH_SUBHEAD_SUBTYPE = 7
        const val ITEM_VIEW_TYPE_VERTICAL_IMAGE_SUBTYPE = 8
        const val ITEM_VIEW_TYPE_DIVIDER = 9
        const val ITEM_VIEW_TYPE_FOCUSED_IMAGE_ONLY_SUBTYPE = 10
        const val READ_STORY_SUBTYPE = -10
        const val ITEM_VIEW_TYPE_NO_IMAGE_SMALL_PREVIEW_SUBTYPE = 11
        const val ITEM_VIEW_TYPE_VIDEO_LIST = 1

        const val ITEM_VIEW_TYPE_SECTION_HEADER = 3
        /**
         * Generic-card view types are this value plus the card's layout type, so every fixed id
         * above must stay below it.
         */
        const val ITEM_VIEW_TYPE_GENERIC_CARD_START_INDEX = 1000
        const val ITEM_VIEW_TYPE_FEED_PLACEHOLDER = 2
        const val ITEM_VIEW_VIDEO_IMAGE_GALLERY = 13
        const val ITEM_VIEW_TYPE_SERIES_WIDGET = 12
        const val ITEM_VIEW_IMAGE_STORY_GALLERY = 14

        /**
         * Used by the paged base class to diff successive pages. Items are the same row when their
         * ids match, and the same content only when they are equal.
         */
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
                oldItem.id == newItem.id

            // For two versions of a story, the payload carries the old data. This lets a story
            // holder update in place through onBindItemVHWithPayload instead of rebinding fully.
            // Other item types use DiffUtil's default, which is null, so they get a full bind.
            override fun getChangePayload(oldItem: FeedItem, newItem: FeedItem): Any? {
                return if (oldItem is BaseStoryFeedItem && newItem is BaseStoryFeedItem) {
                    BaseNewsFeedViewHolder.NewsFeedPayload(oldItem.data)
                } else super.getChangePayload(oldItem, newItem)
            }

        }
    }
}
