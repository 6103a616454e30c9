/*
 * Drives the list on a news article's detail screen. Each DataItem is mapped to a numeric view
 * type, a matching view holder is built, and the item or its inner model is bound to it. Click and
 * share handlers created here look up the current item by adapter position, pick the relevant
 * MediaComponent or blog entry, and forward it to the constructor callbacks. Feed-card and paywall
 * messages reach handleMessage, which routes them to FeedCallback and PaywallPromptCallback. View
 * types at or above 1000 encode UI components, so getViewType and onCreateVH must stay in step on
 * that offset.
 */
package com.valbeto.features.newsfeed.detail.ui

import app.paging.adapter.AdapterMessage
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.carousel2.SlideMode
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.detail.ui.liveblog.BlogHighlightItemViewHolder
import com.valbeto.features.newsfeed.detail.ui.liveblog.BlogItemViewHolder
import com.valbeto.features.newsfeed.detail.ui.paywall.PaywallBlockerViewHolder
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import app.core.NotificationHelper
import app.ui.detail.DetailBinding
import app.date.DisplayDateFormatter
import feedback.ui.FeedbackWidgetViewHolder
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import timber.log.Timber
import app.network.result.NetworkState
import app.newsfeed.header.BaseNewsFeedViewHolder
import app.newsfeed.header.NewsFeedItemViewHolder
import app.ui.base.KeyedBinder
import app.ui.base.KeyedState
import app.ui.render.BaseImageViewHolder
import app.ui.render.BaseUiComponentViewHolder
import app.ui.render.BulletListViewHolder
import app.ui.render.HtmlViewHolder
import app.ui.render.ImageViewHolder
import app.ui.render.InstagramViewHolder
import app.ui.render.LinkTextViewHolder
import app.ui.render.NoViewViewHolder
import app.ui.render.OrderedListViewHolder
import app.ui.render.PieChartUiComponentViewHolder
import app.ui.render.TableViewHolder
import app.ui.render.ParagraphViewHolder
import app.ui.render.QuoteViewHolder
import app.ui.render.TwitterViewHolder
import app.ui.render.VideoViewHolder
import app.ui.render.WebViewHolder
import app.ui.render.YoutubeViewHolder
import app.support.DeepLinks
import app.device.MarathiDateFormatter
import app.device.RelativeTimeFormatter
import app.uicomponents.MediaComponent
import app.webview.AndroidWebInterface
import webtools.WebViewSettingsHelper
import app.ui.render.Views
import com.valbeto.features.newsfeed.detail.ui.liveblog.diffCallback

/**
 * Paged list adapter whose footer slot is a RetryItem wrapping retryCallback, with items compared
 * through diffCallback. Most of the callbacks passed in are never called directly; they are handed
 * to view holders or wrapped by the private handlers below.
 */
class NewsDetailRecyclerViewAdapter(
    private val lifecycleOwner: LifecycleOwner,
    val relativeTimeFormatter : RelativeTimeFormatter,
    val displayDateFormatter: DisplayDateFormatter,
    val feedBlogRelativeTimeFormatter: MarathiDateFormatter,
    val defaultImageLoader: ImageLoader,
    private val feedCallback: FeedCallback,
    private val detailActionCallback: DetailActionCallback,
    private val paywallPromptCallback: PaywallPromptCallback,
    private val mediaShareClickListener: (position: Int, mediaComponent: MediaComponent) -> Unit,
    private val mediaClickListener: (position: Int, mediaComponent: MediaComponent) -> Unit,
    private val retryCallback: () -> Unit,
    private val linkClickHandler: (HyperlinkMarkup) -> Unit,
    private val feedbackUpdateListener: (feedBackText: FeedbackWidgetViewHolder.FeedbackUpdateInfo) -> Unit,
    private val iAndroidWebInterface: AndroidWebInterface,
    private val carouselMediaShareClickListener: (position: Int, carouselPosition: Int, mediaComponent: MediaComponent) -> Unit,
    private val carouselMediaClickListener: (position: Int, carouselPosition: Int, mediaComponent: MediaComponent) -> Unit,
    private val onCarouselScrollListener: (position: Int, slideMode: SlideMode) -> Unit,
    private val suggestionItemClickListener: () -> Unit
) : FooterListAdapter<DataItem, NetworkState>(
    diffCallback,
    RetryItem(retryCallback)
) {

    /**
     * Message with no payload whose result type is Unit.
     */
    object BookmarkClicked : AdapterMessage<Unit>

    /**
     * Carries the paywall call-to-action type and text. handlePromptClick forwards both to
     * paywallPromptCallback together with the clicked component.
     */
    data class PaywallPromptClicked(val ctaType: String, val ctaText: String) : AdapterMessage<Unit>

    /**
     * Carousel share handler given to the header holder. For a header item it takes the carousel
     * entry at carouselPosition. When the carousel is missing or the index is past its end, it
     * falls back to the carousel preview's media. Nothing is reported if both are null, and
     * non-header items are ignored.
     */
    private val onCarouselMediaShareClickListener: (Int, Int) -> Unit = { position, carouselPosition ->
        if (position != RecyclerView.NO_POSITION) {
            // requireNotNull throws IllegalArgumentException if the position has no loaded item.
            when (val item = requireNotNull(getItem(position))) {
                is DataItem.MyHeader -> {
                    val mediaContent = with(item) {
                        header.carousel?.media?.getOrNull(carouselPosition) ?: header.carouselPreview?.media
                    }
                    if (mediaContent != null) {
                        carouselMediaShareClickListener(position, carouselPosition, mediaContent)
                    }
                }

                else -> {}
            }
        }
    }

    private val onCarouselMediaClickListener: (Int, Int) -> Unit = { position, carouselPosition ->
        if (position != RecyclerView.NO_POSITION) {
            when (val item = requireNotNull(getItem(position))) {
                is DataItem.MyHeader -> {
                    // When the header contains a video and slot 0 is tapped, the tap is treated as
                    // a tap on header.media[0] and goes to mediaClickListener. Any other slot,
                    // such as carouselPosition 2, reads carousel.media[2] and goes to
                    // carouselMediaClickListener. A missing entry sends nothing.
                    val shouldShowFirstMediaFromHeader = carouselPosition == 0 && item.header.containsVideo
                    val mediaContent =
                        if (shouldShowFirstMediaFromHeader) item.header.media?.getOrNull(0)
                        else item.header.carousel?.media?.getOrNull(carouselPosition)

                    if (mediaContent != null) {
                        if (shouldShowFirstMediaFromHeader) {
                            mediaClickListener(position, mediaContent)
                        } else {
                            carouselMediaClickListener(position, carouselPosition, mediaContent)
                        }
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * Media tap handler shared by the header and the image and video holders. Header items yield
     * their first media entry, and UI components yield themselves only if they are
     * MediaComponents, so a paragraph gives null. Every other item type yields null, so only real
     * media reach mediaClickListener.
     */
    private val onMediaItemClickListener: (Int) -> Unit = { position ->
        if (position != RecyclerView.NO_POSITION) {
            val mediaComponent: MediaComponent?
            when (val item = requireNotNull(getItem(position))) {
                is DataItem.MyHeader -> {
                    mediaComponent = item.header.media?.getOrNull(0)
                }

                is DataItem.MyUiComponent -> {
                    mediaComponent = item.uiComponent as? MediaComponent
                }

                is DataItem.FeedbackDataComponent,
                is DataItem.TitleComponent,
                is DataItem.NextArticleTitleComponent,
                is DataItem.FeedDataComponent,
                is DataItem.PaywallPromptComponent,
                is DataItem.HeadingTitleComponent,
                is DataItem.HighlightsComponent,
                is DataItem.BlogComponent,
                is DataItem.DividerComponent,
                is DataItem.SectionDividerComponent -> {
                    mediaComponent = null
                }
            }
            if (mediaComponent != null) {
                mediaClickListener(position, mediaComponent)
            }
        }
    }

    /**
     * Uses the same media selection as the tap handler, but the chosen component goes to
     * mediaShareClickListener.
     */
    private val onMediaShareClickListener: (Int) -> Unit =
        { position ->
            if (position != RecyclerView.NO_POSITION) {
                // The when is used as an expression, so it must cover every DataItem subtype.
                val mediaContent = when (val item = requireNotNull(getItem(position))) {
                    is DataItem.MyHeader -> {
                        item.header.media?.getOrNull(0)
                    }

                    is DataItem.MyUiComponent -> {
                        item.uiComponent as? MediaComponent
                    }

                    is DataItem.FeedbackDataComponent,
                    is DataItem.TitleComponent,
                    is DataItem.NextArticleTitleComponent,
                    is DataItem.FeedDataComponent,
                    is DataItem.PaywallPromptComponent,
                    is DataItem.HeadingTitleComponent,
                    is DataItem.HighlightsComponent,
                    is DataItem.BlogComponent,
                    is DataItem.DividerComponent,
                    is DataItem.SectionDividerComponent -> {
                        null
                    }
                }

                if (mediaContent != null) {
                    mediaShareClickListener(position, mediaContent)
                }
            }
        }

    /**
     * Forwards the header's podcast tap to detailActionCallback without any position lookup.
     */
    private val onPodcastClickListener: () -> Unit =
        {
            detailActionCallback.onPodcastClicked()
        }

    /**
     * Blog share handler given to BlogItemViewHolder. It shares only when the item at the position
     * is a BlogComponent with a non-null blog item, and it passes that item's title.
     */
    private val onBlogShareClickListener: (Int) -> Unit =
        { position ->
            if (position != RecyclerView.NO_POSITION) {
                (requireNotNull(getItem(position)) as? DataItem.BlogComponent)?.blogUiData?.blogItem?.let {
                    detailActionCallback.onShareBlogItem(it.title)
                }
            }
        }

    /**
     * Wraps the linkClickHandler lambda in the LinkClickHandler interface expected by the
     * paragraph, quote, list, header and feed holders. One instance is shared by all of them.
     */
    private val markupLinkClickHandler = object : LinkTextViewHolder.LinkClickHandler {
        override fun onLinkClicked(markup: HyperlinkMarkup) {
            linkClickHandler(markup)
        }
    }
    /**
     * Read once when the adapter is created and passed to the header and feed-card holders, so a
     * config change applies only to a new adapter.
     */
    private val videoIconPositionFlag: Boolean =
        NotificationHelper.getConfigValue(
            DeepLinks.videoIconPositionFlagKey
        ) as Boolean

    /**
     * Placeholder and size transformation shared by the image and video holders.
     */
    private fun getImageOptions(parent: ViewGroup) =
        ImageOptions(
            placeholderResId = R.drawable.ic_bhaskar_placeholder_4x3,
            size = NewsDetailFragment.IMAGE_SIZE_DETAIL,
        )


    /**
     * Callbacks for the related-news cards shown in FeedDataComponent rows. handleNewsFeedClick
     * chooses which one runs for each message.
     */
    interface FeedCallback {
        fun onCategoryClicked(
            position: Int,
            newsItem: NewsFeedParsedDataModel,
        )

        fun onItemClicked(
            position: Int,
            newsItem: NewsFeedParsedDataModel,
        )

        fun onShareClicked(
            position: Int,
            newsItem: NewsFeedParsedDataModel,
        )

        fun onBookmarkIconClicked(
            pos: Int,
            isBookmarked: Boolean,
            newsItem: NewsFeedParsedDataModel,
        )

        fun onMediaPreviewFeedClicked(
            position: Int,
            newsItem: NewsFeedParsedDataModel,
        )

        fun onFeedPodcastClicked(
            position: Int,
            newsItem: NewsFeedParsedDataModel,
        )
    }

    /**
     * Actions raised from the article's own content rather than from feed cards.
     */
    interface DetailActionCallback {
        fun onBookmark(bookmarked: Boolean, title: String)
        fun onShareBlogItem(title: String)
        fun onPodcastClicked()
    }

    /**
     * ctaType and ctaText are taken from a PaywallPromptClicked message.
     */
    interface PaywallPromptCallback {
        fun onPaywallClicked(position: Int, ctaType: String?, ctaText: String?, paywallPromptComponent: DataItem.PaywallPromptComponent)
    }

    /**
     * Maps each feed-card message type to one FeedCallback method, passing the card's position and
     * model. Any other message type throws NotImplementedError.
     */
    private fun <R>handleNewsFeedClick(
        position: Int,
        newsItem: NewsFeedParsedDataModel,
        event : AdapterMessage<R>
    ): R {
        when (event) {
            is BaseNewsFeedViewHolder.ItemClickMessage -> {
                feedCallback.onItemClicked(position, newsItem)
            }

            is BaseNewsFeedViewHolder.UpdateMessage -> {
                feedCallback.onCategoryClicked(position, newsItem)
            }

            is BaseNewsFeedViewHolder.ReloadMessage -> {
                feedCallback.onShareClicked(position, newsItem)

            }

            is BaseNewsFeedViewHolder.BookmarkAddedMessage -> {
                feedCallback.onBookmarkIconClicked(position, true, newsItem)
            }

            is BaseNewsFeedViewHolder.BookmarkRemovedMessage -> {
                feedCallback.onBookmarkIconClicked(position, false, newsItem)
            }

            is BaseNewsFeedViewHolder.MediaPreviewClickedMessage -> {
                feedCallback.onMediaPreviewFeedClicked(position, newsItem)
            }

            is BaseNewsFeedViewHolder.ErrorMessage -> {
                feedCallback.onFeedPodcastClicked(position, newsItem)
            }

            else -> {
                throw NotImplementedError("click handling not implemented")
            }
        }
        // Every handled branch produces Unit, which is cast to the caller's R. The cast is correct
        // only for messages whose R is Unit.
        @Suppress("UNCHECKED_CAST")
        return Unit as R
    }

    /**
     * Accepts only PaywallPromptClicked. Any other message from a paywall row throws
     * NotImplementedError.
     */
    private fun <R>handlePromptClick(
        position: Int,
        paywallPromptComponent: DataItem.PaywallPromptComponent,
        event : AdapterMessage<R>
    ): R {
        when (event) {
            is PaywallPromptClicked -> {
                paywallPromptCallback.onPaywallClicked(position, event.ctaType, event.ctaText, paywallPromptComponent)
            }
            else -> {
                throw NotImplementedError("click handling not implemented")
            }
        }
        @Suppress("UNCHECKED_CAST")
        return Unit as R
    }

    /**
     * Returns the list index of the first BlogComponent, or -1 when the list holds none.
     */
    fun getTopBlogIndex(): Int {
        val currentList = currentList
        return currentList.indexOfFirst { it is DataItem.BlogComponent }
    }

    /**
     * Each DataItem subtype gets a fixed type below 1000, and onCreateVH must use the same
     * numbers. A UI component with layoutType 2 and no maxWidth becomes 1002. When maxWidth is
     * set, it replaces layoutType in the sum.
     */
    override fun getViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is DataItem.MyHeader -> 0
            is DataItem.TitleComponent -> 1
            is DataItem.NextArticleTitleComponent -> 4
            // UI component view types are offset by 1000 to keep them apart from the other item types
            is DataItem.MyUiComponent ->
                1000 + (item.uiComponent.maxWidth ?: item.uiComponent.layoutType)

            is DataItem.FeedbackDataComponent -> 3
            is DataItem.FeedDataComponent -> 2
            is DataItem.PaywallPromptComponent -> 5
            is DataItem.HeadingTitleComponent -> 6
            is DataItem.HighlightsComponent -> 7
            is DataItem.BlogComponent -> 8
            is DataItem.DividerComponent -> 9
            is DataItem.SectionDividerComponent -> 10
        }
    }

    override fun onBindVH(
        holder: MessageViewHolder<Any>,
        position: Int,
    ) {
        // The !! throws if the position has no loaded item.
        val item = getItem(position)!!
        // Wrapper items are unwrapped so the holder receives the model it renders: the UI
        // component, the feed model or the feedback widget. All other holders receive the DataItem
        // itself.
        val bindItem = when (item) {
            is DataItem.MyUiComponent -> item.uiComponent
            is DataItem.FeedDataComponent -> item.feed
            is DataItem.FeedbackDataComponent -> item.feedbackWidget
            else -> item
        }
        holder.bind(bindItem)
    }

    /**
     * Partial rebind with keyed payloads. Feedback and feed rows are unwrapped as in onBindVH,
     * every other item is passed whole, and the position is handed through to the holder.
     */
    override fun onBindVHWithPayload(
        holder: KeyedBinder<Any>,
        filteredPayloads: List<KeyedState>,
        position: Int,
    ) {
        val item = requireNotNull(getItem(position))
        if(item is DataItem.FeedbackDataComponent){
            holder.bindWith(item.feedbackWidget, filteredPayloads, position)
        }else if( item is DataItem.FeedDataComponent){
            holder.bindWith(item.feed, filteredPayloads, position)
        }else{
            holder.bindWith(item, filteredPayloads, position)
        }
    }


    /**
     * Reverses getViewType. For example, 1002 minus 1000 gives 2, which builds a
     * ParagraphViewHolder.
     */
    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback,
    ): MessageViewHolder<*> =
        if (viewType >= 1000) {
            val uiComponentViewType = viewType - 1000
            when (uiComponentViewType) {
                0 -> {
                    // Logs only when a logging tree is planted. The result is an empty
                    // NoViewViewHolder instead of an error.
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "Previously we are throwing exception here. Be careful for older builds")
                    }
                    BaseUiComponentViewHolder.createFromFactory(NoViewViewHolder.Companion, parent)
                }

                1 -> {
                    // The layout is inflated here so its WebView gets default settings before
                    // HtmlViewHolder receives it together with iAndroidWebInterface.
                    val view = BaseUiComponentViewHolder.inflate(parent, HtmlViewHolder.layoutId)
                    val webView = view.findViewById<WebView>(R.id.web_ui_component_web_view)
                    WebViewSettingsHelper.applyDefaults(webView)
                    HtmlViewHolder.create(
                        WebViewHolder.Views(view, webView),
                        iAndroidWebInterface,
                    )
                }

                2 -> {
                    ParagraphViewHolder.create(
                        parent, markupLinkClickHandler,
                    )
                }

                5 -> {
                    OrderedListViewHolder.create(
                        parent, markupLinkClickHandler,
                    )
                }

                6 -> {
                    BulletListViewHolder.create(
                        parent, markupLinkClickHandler,
                    )
                }

                20001 -> {
                    QuoteViewHolder.create(
                        parent, markupLinkClickHandler,
                    )
                }

                7 -> {
                    val imageConfig = BaseImageViewHolder.MediaOptions(getImageOptions(parent))
                    ImageViewHolder.create(parent, imageConfig).apply {
                        // Listeners are set once per holder and read adapterPosition at click
                        // time, so a recycled holder reports the item it currently shows.
                        imageView.setOnClickListener { onMediaItemClickListener(this.adapterPosition) }
                        shareTextView?.setOnClickListener {
                            onMediaShareClickListener(this.adapterPosition)
                        }
                    }
                }

                8 -> {
                    val imageConfig = BaseImageViewHolder.MediaOptions(getImageOptions(parent))
                    VideoViewHolder.create(parent, imageConfig).apply {
                        imageView.setOnClickListener { onMediaItemClickListener(this.adapterPosition) }
                        shareTextView?.setOnClickListener {
                            onMediaShareClickListener(this.adapterPosition)
                        }
                    }
                }

                9 -> {
                    BaseUiComponentViewHolder.createFromFactory(TwitterViewHolder.Companion, parent)
                }

                10 -> {
                    BaseUiComponentViewHolder.createFromFactory(InstagramViewHolder.Companion, parent)
                }

                11 -> {
                    BaseUiComponentViewHolder.createFromFactory(YoutubeViewHolder.Companion, parent)
                }

                13 -> BaseUiComponentViewHolder.createFromFactory(TableViewHolder.Companion, parent)

                14 -> BaseUiComponentViewHolder.createFromFactory(PieChartUiComponentViewHolder.Companion, parent)

                else -> {
                    // Any unlisted component type falls back to NoViewViewHolder in the same way
                    // as type 0, rather than failing.
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "Previously we are throwing exception here. Be careful for older builds")
                    }
                    BaseUiComponentViewHolder.createFromFactory(NoViewViewHolder.Companion, parent)
                }
            }
        } else {
            when (viewType) {
                // The header holder receives every header-related handler plus the message
                // callback, so its carousel, media, podcast and link taps all come back through
                // this adapter.
                0 -> {
                    NewsDetailViewHolder.from(
                        lifecycleOwner,
                        relativeTimeFormatter,
                        displayDateFormatter,
                        parent,
                        onMediaItemClickListener,
                        onMediaShareClickListener,
                        onPodcastClickListener,
                        markupLinkClickHandler,
                        messageCallback,
                        videoIconPositionFlag,
                        onCarouselMediaShareClickListener,
                        onCarouselMediaClickListener,
                        onCarouselScrollListener
                    )
                }

                1 -> {
                    NewsDetailTitleViewHolder.from(parent)
                }
                4 -> {
                    NextArticleTitleViewHolder.from(parent)
                }

                // Feed cards use the blog relative-time formatter here, while the header uses
                // relativeTimeFormatter.
                2 -> NewsFeedItemViewHolder.create(
                    parent,
                    glideImageLoader = defaultImageLoader,
                    feedBlogRelativeTimeFormatter = feedBlogRelativeTimeFormatter,
                    markupLinkClickHandler,
                    messageCallback,
                    videoIconPositionFlag
                )

                // The feedback binding is inflated without attaching it to parent, because
                // RecyclerView attaches the holder's view itself.
                3 -> {
                    val bindingParams =
                        FeedbackWidgetViewHolder.FeedbackWidgetViewBindingParams(
                            feedbackUpdateListener,
                            suggestionItemClickListener
                        )
                    FeedbackWidgetViewHolder(
                        DetailBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ),
                        bindingParams
                    )
                }

                5 -> {
                    PaywallBlockerViewHolder.from(parent, messageCallback)
                }

                6 -> {
                    HeadingTitleViewHolder.from(parent)
                }

                7 -> {
                    BlogHighlightItemViewHolder.from(parent,
                        messageCallback,
                        mediaShareClickListener,
                        mediaClickListener,
                        retryCallback,
                        linkClickHandler,
                        iAndroidWebInterface)
                }

                // Blog entries get the blog share handler, which looks up the entry by position
                // and shares its title.
                8 -> {
                    BlogItemViewHolder.from(parent,
                        messageCallback,
                        mediaShareClickListener,
                        mediaClickListener,
                        retryCallback,
                        linkClickHandler,
                        iAndroidWebInterface,
                        feedBlogRelativeTimeFormatter,
                        onBlogShareClickListener)
                }

                9 -> {
                    DividerViewHolder.from(parent)
                }

                10 -> {
                    SectionDividerViewHolder.from(parent)
                }

                else -> throw ClassCastException("Unknown viewType $viewType")
            }
        }

    /**
     * Routes row-level AdapterMessage events. Feed cards go to handleNewsFeedClick with their
     * inner feed model, and paywall rows go to handlePromptClick with the component itself. Any
     * other row type throws NotImplementedError.
     */
    override fun <R>handleMessage(
        position: Int,
        dataItem: DataItem,
        message : AdapterMessage<R>
    ): R =
        when (dataItem) {
            is DataItem.FeedDataComponent -> {
                handleNewsFeedClick(position, dataItem.feed, message)
            }
            is DataItem.PaywallPromptComponent -> {
                handlePromptClick(position, dataItem, message)
            }
            else -> {
                throw NotImplementedError("click handling not implemented")
            }
        }

    companion object {
        /** An image row's share tap, as the merged click listener (app.listeners.FeedClickListener) hands it on */
        @JvmStatic
        fun forwardMediaShareClickI(adapter: NewsDetailRecyclerViewAdapter, holder: ImageViewHolder, view: android.view.View) =
            adapter.onMediaShareClickListener(holder.adapterPosition)

        /** An image row's tap, as the merged click listener (app.download.di.ActionClickListener) hands it on */
        @JvmStatic
        fun forwardMediaItemClickI(adapter: NewsDetailRecyclerViewAdapter, holder: ImageViewHolder, view: android.view.View) =
            adapter.onMediaItemClickListener(holder.adapterPosition)
    }
}
