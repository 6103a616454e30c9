/*
 * The base of the category feed screens: the page of the home pager (NewsFeedViewPagerItemFragment),
 * the stand-alone category feed and the sub-category feed. It builds its graph (NewsFeedGraph, as DaggerNewsFeedComponent lays it out)
 * for the category that the subclass reads from its arguments, and shows the category's paged feed
 * (NewsFeedViewModel.posts) in a pull-to-refresh list through NewsFeedAdapter: the feed header's
 * banner and notification prompt rows above the stories, and the network row below them,
 * which shows the loading state or the error with its retry. Taps on the rows come back as the
 * adapter's callbacks and go to the view model, whose navigation events this screen opens. Row
 * impressions are tracked while the page is shown. The static handlers are the observers' and click
 * listeners' bodies, which the app's merged dispatchers call by name.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.database.AppContextModule
import app.database.DatabaseModule
import app.date.DisplayDateFormatter
import app.deeplink6.HyperlinkOpener
import app.deeplink6.Openable
import app.device.MarathiDateFormatter
import app.imageloader.ImageLoader
import app.imageloader.Size
import app.network.result.NetworkState
import app.network.result.NetworkStateData
import app.network.result.Result
import app.paging.adapter.FooterManager
import app.paging.adapter.HeaderManager
import app.paging.adapter.RetryItem
import app.ui.base.BaseFragment
import app.ui.base.ScreenInfo
import app.util.CardAction
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.banner.domain.Banner
import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPrompt
import com.valbeto.features.newsfeed.banner.ui.BannerRecyclerViewHeader
import com.valbeto.features.newsfeed.banner.ui.NotificationBannerPromptRecyclerViewHeader
import com.valbeto.features.newsfeed.banner.ui.WidgetRecyclerViewHeader
import com.valbeto.features.newsfeed.databinding.FragmentNewsFeedBinding
import com.valbeto.features.newsfeed.feed.dagger.NewsFeedGraph
import com.valbeto.features.newsfeed.feed.dagger.NewsFeedModule
import com.valbeto.features.newsfeed.feed.telemetry.NewsFeedViewTracker
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.valbeto.libraries.impressiontracking.ImpressionTracker
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.SeriesFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VelsaVexFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VideoStory
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.models.ImageStoryGalleryFeedItem
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.models.GalleryFeedItem
import com.valbeto.libraries.velsavex.viewholder.ActionProp
import coroutines.CoroutinesModule
import event.Event
import migration.MigrationHolder
import tracking.NavigationHelper

/**
 * Subclasses supply the category from their arguments, the screen info, the toolbar and which
 * observers start. This base builds the graph, the list with its header and footer rows, and the
 * adapter callback, which forwards each row event to the view model together with this screen's
 * info.
 */
abstract class BaseNewsFeedFragment : BaseFragment(), NewsFeedAdapter.Callback {

    /**
     * These fields are set by NewsFeedGraph.inject inside initDagger. Reading any of them before
     * onViewCreated has run initDagger throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var feedBlogRelativeTimeFormatter: MarathiDateFormatter
    lateinit var displayDateFormatter: DisplayDateFormatter
    lateinit var impressionTracker: ImpressionTracker
    lateinit var imageLoader: ImageLoader

    /**
     * Scoped to this fragment and built by the injected factory on first access, so that first
     * access has to come after initDagger.
     */
    protected val newsFeedViewModel: NewsFeedViewModel by viewModels { viewModelFactory }

    /**
     * Each value is computed once, on first read. The parcel comes from the subclass's
     * getCategoryNewsFeedFragmentData, and screenInfo is then derived from that parcel.
     */
    protected val categoryInfoParcel: CategoryInfoParcel by lazy { getCategoryNewsFeedFragmentData() }
    protected val screenInfo: ScreenInfo by lazy { getScreenInfo(categoryInfoParcel) }

    /**
     * View-bound references are set in initList and nulled in onDestroyView. While they are null,
     * the handlers that reach them through ?. do nothing.
     */
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var newsFeedAdapter: NewsFeedAdapter? = null
    private var viewTracker: NewsFeedViewTracker? = null
    /**
     * Per-row saved scroll states, keyed by long, are handed to the adapter. They belong to the
     * fragment rather than the view, so they outlive a view being destroyed and recreated.
     */
    private val scrolledStates = LongSparseArray<android.os.Parcelable>()

    /**
     * The footer row after the stories. Its retry and handleClick both end in the view model's
     * retry.
     */
    private val retryItem = RetryItem { newsFeedViewModel.retry() }
    /**
     * Both header rows start out with their placeholder and are replaced through updateWith as the
     * live data emits. They are lazy, so the view model is first touched here when initList builds
     * the header list, after initDagger.
     */
    private val bannerHeader by lazy {
        BannerRecyclerViewHeader(Banner.dummyBanner, newsFeedViewModel::onBannerClicked, newsFeedViewModel::closeHideBanner)
    }
    private val notificationPromptHeader by lazy {
        NotificationBannerPromptRecyclerViewHeader(NotificationBannerPrompt.DUMMY_NOTIFICATION_BANNER_PROMPT) {
            newsFeedViewModel.onNotificationBannerPromptClicked(screenInfo)
        }
    }

    /**
     * Called once, the first time categoryInfoParcel is read, which is inside initDagger.
     */
    abstract fun getCategoryNewsFeedFragmentData(): CategoryInfoParcel

    /**
     * Receives the cached parcel. Its result is cached in screenInfo, so it runs at most once per
     * fragment.
     */
    abstract fun getScreenInfo(categoryInfoParcelize: CategoryInfoParcel): ScreenInfo

    /** This screen's info and its category, as the sub-category feed's share reports them */
    @JvmName("currentScreenInfo")
    fun getScreenInfo(): ScreenInfo = screenInfo
    /**
     * Returns the lazily cached parcel and never calls getCategoryNewsFeedFragmentData a second
     * time.
     */
    fun getCategoryInfoParcelize(): CategoryInfoParcel = categoryInfoParcel

    /** Starts the screen's observers; true when the feed's list is observed */
    abstract fun initUIObservers(categoryInfoParcel: CategoryInfoParcel): Boolean

    /**
     * Called after the graph is built and before the list exists, with the views found by
     * R.id.toolbar and R.id.appbar.
     */
    abstract fun setupToolbar(
        toolbar: MaterialToolbar,
        categoryInfoParcel: CategoryInfoParcel,
        screenInfo: ScreenInfo,
        appbar: AppBarLayout,
    )

    /**
     * The binding is not kept. onViewCreated and initList find their views by id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNewsFeedBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Has to run first: the lateinit fields and the view-model factory it injects are used by
        // every step after it.
        initDagger()
        setupToolbar(view.findViewById(R.id.toolbar), categoryInfoParcel, screenInfo, view.findViewById(R.id.appbar))
        initList(view)
        // Runs after initList because initMainListUIObservers attaches the refresh and widget
        // observers only when swipeRefreshLayout and widgetHeader are already set. The Boolean it
        // returns is not used here.
        initUIObservers(categoryInfoParcel)
    }

    /**
     * Builds a fresh NewsFeedGraph on every view creation, for this screen's category and screen
     * info. The application context must be a BaseApplication, or the cast throws
     * ClassCastException.
     */
    private fun initDagger() {
        val appContext = requireContext().applicationContext
        NewsFeedGraph(
            NewsFeedModule(appContext, categoryInfoParcel, screenInfo),
            (appContext as BaseApplication).getCoreComponent(),
            CoroutinesModule(),
            DatabaseModule(AppContextModule(appContext), MigrationHolder(1)),
        ).inject(this)
    }

    /**
     * Sets up the header rows above the stories in the order notification prompt, banner, widget,
     * followed by the retry footer, the divider, impression tracking and pull-to-refresh.
     */
    private fun initList(view: View) {
        val list: RecyclerView = view.findViewById(R.id.recycler_view)
        val widgetHeader = WidgetRecyclerViewHeader(
            contenttype.ContentType.dummy,
            ::onLinkClicked,
            widgetCallback,
            newsFeedViewModel.widgetProps,
            imageLoader,
        )
        // Kept so initMainListUIObservers can feed the widget row and onDestroyView can drop it.
        this.widgetHeader = widgetHeader
        // Section-header taps whose data is null are dropped before they reach the view model.
        val adapter = NewsFeedAdapter(
            imageLoader,
            feedBlogRelativeTimeFormatter,
            displayDateFormatter,
            this,
            { position, data -> data?.let { newsFeedViewModel.handleSectionHeaderClick(position, it) } },
            ::onLinkClicked,
            HeaderManager(listOf(notificationPromptHeader, bannerHeader, widgetHeader)),
            FooterManager(listOf(retryItem)),
            true,
            scrolledStates,
        )
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // The divider decoration is added only when the drawable resolves; otherwise the list has
        // no divider.
        ContextCompat.getDrawable(list.context, R.drawable.divider_feed)?.let {
            list.addItemDecoration(NewsFeedDividerItemDecoration(it))
        }
        recyclerView = list
        newsFeedAdapter = adapter
        // Impressions are tagged with the current screen and catEngName, or with an empty string
        // when catEngName is null.
        viewTracker = NewsFeedViewTracker(list, impressionTracker, screenInfo.current, categoryInfoParcel.catEngName.orEmpty())
        // Added on each view creation to the view's lifecycle rather than the fragment's, so the
        // tracker follows the view.
        viewLifecycleOwner.lifecycle.addObserver(impressionTracker)

        val swipe: SwipeRefreshLayout = view.findViewById(R.id.swipe_refresh)
        // A pull asks for a refresh with true. The spinner itself is driven by the refreshState
        // observer, not by this listener.
        swipe.setOnRefreshListener { newsFeedViewModel.refresh(true) }
        swipeRefreshLayout = swipe
    }

    /**
     * The feed's list, its network and refresh states, the header rows and the navigation events.
     * Always true, as the list is observed.
     */
    protected fun initMainListUIObservers(): Boolean {
        // Every observer is bound to viewLifecycleOwner, so it is removed with the view and
        // attached again with the next one.
        val owner = viewLifecycleOwner
        newsFeedViewModel.posts.observe(owner) { onPagedListChanged(this, it) }
        newsFeedViewModel.networkState.observe(owner) { onNetworkStateChanged(this, it) }
        swipeRefreshLayout?.let { swipe -> newsFeedViewModel.refreshState.observe(owner) { updateRefreshState(swipe, it) } }
        newsFeedViewModel.newsFeedUiState.observe(owner, FeedStateObserver(this, 1))
        newsFeedViewModel.bannerLiveData.observe(owner, FeedBannerObserver(bannerHeader, Banner.dummyBanner, this, 0))
        widgetHeader?.let { header -> newsFeedViewModel.widgetLiveData.observe(owner) { updateWidgetHeader(header, this, it) } }
        newsFeedViewModel.notificationBannerPromptLiveData.observe(
            owner,
            FeedBannerObserver(notificationPromptHeader, NotificationBannerPrompt.DUMMY_NOTIFICATION_BANNER_PROMPT, this, 1),
        )
        newsFeedViewModel.navigationOpenableLiveData.observe(owner) { handleFeedEvent(this, it) }
        // An intent or hyperlink opens only when getContentIfNotHandled returns content; a null
        // result opens nothing.
        newsFeedViewModel.navigationIntentLiveData.observe(owner) { event ->
            event.getContentIfNotHandled()?.let { startActivity(it) }
        }
        newsFeedViewModel.navigationHyperlinkLiveData.observe(owner) { event ->
            event.getContentIfNotHandled()?.let { HyperlinkOpener.open(requireContext(), it, screenInfo.current) }
        }
        return true
    }

    /** Scrolls the list back to its top; false when it already was there */
    fun scrollListToTop(): Boolean {
        // Returns false when no view exists.
        val list = recyclerView ?: return false
        // If the layout manager is not a LinearLayoutManager, first becomes 0 and nothing scrolls.
        // A result of -1, with no visible row, also counts as already at the top. For example,
        // first = 5 scrolls to 0 and returns true, while first = 0 returns false.
        val first = (list.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        if (first <= 0) return false
        list.scrollToPosition(0)
        return true
    }

    /** The pager shows this page: its impressions count and its header rows refresh */
    fun onFragmentSelectInTabView() {
        // Order of steps: record the last visit time, start the header refresh, then resume
        // impression counting.
        newsFeedViewModel.updateLastVisitTime()
        newsFeedViewModel.startHeaderRefresh()
        viewTracker?.onResume()
    }

    /**
     * The reverse of selection. The last visit time is not touched.
     */
    fun onFragmentUnSelectInTabView() {
        newsFeedViewModel.stopHeaderRefresh()
        viewTracker?.onPause()
    }

    /** A feed that the nav host shows by its link, outside the pager, counts its impressions while resumed */
    override fun onResume() {
        super.onResume()
        // Pages inside a pager get their impression resume and pause from the tab-selection calls.
        // Only a page whose parent is a NavHostFragment uses onResume and onPause, so each kind of
        // host drives the tracker through one path.
        if (parentFragment is NavHostFragment) viewTracker?.onResume()
    }

    override fun onPause() {
        // Pauses the tracker before super.onPause, the mirror image of onResume.
        if (parentFragment is NavHostFragment) viewTracker?.onPause()
        super.onPause()
    }

    override fun onStop() {
        // Runs whatever the host. This class only ever passes false to enableAutoRefresh.
        newsFeedViewModel.enableAutoRefresh(false)
        newsFeedViewModel.stopHeaderRefresh()
        super.onStop()
    }

    override fun onDestroyView() {
        // The adapter is detached first so the list stops holding it. Every view-bound field is
        // then nulled, and the static handlers find null and do nothing until the next initList.
        recyclerView?.adapter = null
        recyclerView = null
        swipeRefreshLayout = null
        newsFeedAdapter = null
        viewTracker = null
        widgetHeader = null
        super.onDestroyView()
    }

    /** The widget row above the stories (the tabular chart), built with the list */
    private var widgetHeader: WidgetRecyclerViewHeader? = null

    /**
     * Share and item taps go to the view model, with null ids turned into empty strings. CTA taps
     * and in-banner taps both open the action's link directly.
     */
    private val widgetCallback = object : WidgetRecyclerViewHeader.Callback {
        override fun onShareClicked(shareURL: String?, id: String?, title: String?, eventData: String?) {
            newsFeedViewModel.handleWidgetShareIconClicked(requireContext(), screenInfo, title, id.orEmpty(), eventData, shareURL)
        }

        override fun onCtaClicked(action: com.valbeto.libraries.widget.Action?) = openWidgetAction(action)

        override fun onInBannerClicked(action: com.valbeto.libraries.widget.Action?) = openWidgetAction(action)

        override fun onWidgetItemClicked(id: String?, title: String?, tag: String?) {
            newsFeedViewModel.onFeedWidgetItemClicked(id.orEmpty(), title, tag)
        }
    }

    private fun openWidgetAction(action: com.valbeto.libraries.widget.Action?) {
        // A null action, or one without a URL, is ignored.
        val url = action?.actionUrl ?: return
        // The widget's target is matched to the opener's target by enum name. A name with no match
        // falls back to UNKNOWN.
        val target = HyperlinkOpener.Hyperlink.Target.entries.firstOrNull { it.name == action.actionTarget.name }
        HyperlinkOpener.open(requireContext(), HyperlinkOpener.Hyperlink(url = url, target = target ?: HyperlinkOpener.Hyperlink.Target.UNKNOWN), screenInfo.current)
    }

    private fun onLinkClicked(markup: HyperlinkMarkup?) {
        // Null markup is ignored. Otherwise the markup's URL opens as a deep link through
        // NavigationHelper, not through HyperlinkOpener.
        markup ?: return
        NavigationHelper.navigate(Openable.DeepLinkOpenable(markup.url), requireContext())
    }

    // NewsFeedAdapter.Callback: each row's tap goes to the view model with this screen's info

    override fun onItemClicked(position: Int, item: NewsFeedParsedDataModel, templateId: String) =
        newsFeedViewModel.handleNewsClicked(position, item, screenInfo, templateId)

    override fun onCategoryClicked(position: Int, item: NewsFeedParsedDataModel) =
        newsFeedViewModel.handleCategoryClicked(position, item)

    override fun onShareClicked(position: Int, item: NewsFeedParsedDataModel) =
        newsFeedViewModel.handleShareIconClicked(item)

    override fun onBookmarkIconClicked(position: Int, item: NewsFeedParsedDataModel, bookmarked: Boolean) =
        newsFeedViewModel.handleBookmarkIconClicked(position, bookmarked, item, screenInfo)

    override fun onMediaPreviewClicked(position: Int, item: NewsFeedParsedDataModel, templateId: String) =
        newsFeedViewModel.handleMediaItemClicked(position, screenInfo, item, templateId)

    override fun onViewMoreVideosClicked(position: Int) = newsFeedViewModel.onViewMoreVideosClicked(position)

    override fun onVideoStoryClicked(position: Int, item: VideoStory) = newsFeedViewModel.onVideoStoryClicked(position, item)

    /**
     * Generic cards pass their data, the action prop's title (null when there is no prop) and, on
     * a click, the action's toString.
     */
    override fun onVelsaVexShown(position: Int, item: VelsaVexFeedItem) =
        newsFeedViewModel.onGenericFeedCardShown(item.data, item.data.trackingEvent, position)

    override fun onGenericFeedCardDismissed(position: Int, item: VelsaVexFeedItem, actionProp: ActionProp?) =
        newsFeedViewModel.dismissGenericFeedCard(item.id, item, actionProp?.title, position)

    override fun onVelsaVexClicked(position: Int, item: VelsaVexFeedItem, action: CardAction, actionProp: ActionProp?) =
        newsFeedViewModel.onGenericFeedCardClicked(item.data, actionProp?.title, action.toString(), position)

    override fun onSeriesStoryItemClicked(position: Int, item: NewsFeedParsedDataModel, series: SeriesFeedItem, index: Int) =
        newsFeedViewModel.handleSeriesStoryItemClicked(position, item, screenInfo, series, index)

    override fun onEvtaNexScrolled(position: Int, item: SeriesFeedItem, lastVisibleItem: Int) =
        newsFeedViewModel.handleEvtaNexScrolled(position, item, lastVisibleItem, screenInfo)

    override fun onEvtaNexShown(position: Int, item: SeriesFeedItem) =
        newsFeedViewModel.handleEvtaNexShown(position, item, screenInfo)

    override fun onSeriesViewAllClicked(position: Int, item: SeriesFeedItem, source: String) =
        newsFeedViewModel.handleSeriesViewAllClicked(position, item, screenInfo, source)

    override fun onVideoImageGalleryItemClicked(position: Int, itemIndex: Int, item: GalleryFeedItem, clickSource: String) =
        newsFeedViewModel.handleGalleryClicked(position, itemIndex, screenInfo, item, clickSource)

    override fun onVideoImageGalleryWidgetScrolled(position: Int, item: GalleryFeedItem, lastVisibleItemIndex: Int) =
        newsFeedViewModel.trackVideoImageGalleryWidgetScrolledSessionEvent(position, item, lastVisibleItemIndex, screenInfo)

    override fun onVideoImageGalleryWidgetShown(position: Int, item: GalleryFeedItem) =
        newsFeedViewModel.trackVideoImageGalleryWidgetShownSessionEvent(position, item, screenInfo)

    /**
     * The view model takes the arguments in its own order: item.id first, then the item,
     * selectedStoryId, position, clickSource, itemIndex and screenInfo.
     */
    override fun onImageStoryGalleryItemClicked(position: Int, selectedStoryId: Long, item: ImageStoryGalleryFeedItem, itemIndex: Int, clickSource: String) =
        newsFeedViewModel.handleImageStoryItemClicked(item.id, item, selectedStoryId, position, clickSource, itemIndex, screenInfo)

    override fun onImageStoryGalleryAllClicked(position: Int, item: ImageStoryGalleryFeedItem, clickSource: String) =
        newsFeedViewModel.handleImageStoryAllClicked(item.id, item, position, clickSource, screenInfo)

    override fun onImageStoryGalleryWidgetScrolled(position: Int, item: ImageStoryGalleryFeedItem, lastVisibleItemIndex: Int) =
        newsFeedViewModel.handleImageStoryWidgetScrolled(item, position, lastVisibleItemIndex, screenInfo)

    override fun onImageStoryGalleryWidgetShown(position: Int, item: ImageStoryGalleryFeedItem) =
        newsFeedViewModel.handleImageStoryWidgetShown(item, position, screenInfo)

    override fun onPodcastClicked(position: Int, item: NewsFeedParsedDataModel) =
        newsFeedViewModel.handlePodcastClicked(item, screenInfo)

    /**
     * Shared image request sizes. The big-image size of 512 by 288 has a 16:9 ratio, since 512 /
     * 288 ≈ 1.78.
     */
    companion object {
        @JvmField
        val IMAGE_SIZE_FEED = Size(width = 256, height = 256)

        @JvmField
        val IMAGE_SIZE_BIG_IMAGE_FEED = Size(width = 512, height = 288)

        @JvmField
        val IMAGE_SIZE_PROFILE = Size(width = 128, height = 128)

        /** A new page of the feed goes to the list */
        @JvmStatic
        fun onPagedListChanged(fragment: BaseNewsFeedFragment, list: PagedList<FeedItem>) {
            // After onDestroyView the adapter is null and the page is dropped.
            fragment.newsFeedAdapter?.submitList(list)
        }

        /** The network row: loading below the stories, or the error with its retry */
        @JvmStatic
        fun onNetworkStateChanged(fragment: BaseNewsFeedFragment, state: NetworkState) {
            // The footer row follows each network state, including the errors that onFeedResult
            // passes in.
            fragment.retryItem.updateWith(state)
        }

        /** The pull-to-refresh spinner turns while the refresh runs */
        @JvmStatic
        fun updateRefreshState(swipeRefreshLayout: SwipeRefreshLayout, state: NetworkStateData) {
            // Only the shimmer loading state shows the spinner. Every other state, errors
            // included, hides it.
            swipeRefreshLayout.isRefreshing = state.networkState is NetworkState.ShimmerLoadingState
        }

        /** A refresh that asks for it brings the list back to its top */
        @JvmStatic
        fun onUiStateChanged(fragment: BaseNewsFeedFragment, state: NewsFeedViewModel.NewsFeedUiState) {
            // Scrolls only when getContentIfNotHandled returns true; false or null leaves the list
            // where it is. Share content is sent as plain text through an untitled chooser, using
            // its toString.
            if (state.scrollToTop.getContentIfNotHandled() == true) fragment.recyclerView?.scrollToPosition(0)
            state.navigateToShare.getContentIfNotHandled()?.let { share ->
                fragment.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, share.toString())
                }, null))
            }
        }

        @JvmStatic
        fun onFeedResult(fragment: BaseNewsFeedFragment, result: Result<*>) {
            // Only errors reach the footer; any other result changes nothing here.
            if (result is Result.Error) fragment.retryItem.updateWith(NetworkState.NetworkStateError(result.exception))
        }

        @JvmStatic
        fun onBannerChanged(header: BannerRecyclerViewHeader, empty: Banner, fragment: BaseNewsFeedFragment, banner: Banner?) {
            // A null banner falls back to the placeholder. onBannerShown is reported only for a
            // real banner, checked by identity, so emitting the placeholder itself shows it
            // without reporting it.
            header.updateWith(banner ?: empty)
            if (banner != null && banner !== empty) fragment.newsFeedViewModel.onBannerShown(banner)
        }

        @JvmStatic
        fun onNotificationBannerPromptChanged(
            header: NotificationBannerPromptRecyclerViewHeader,
            empty: NotificationBannerPrompt,
            fragment: BaseNewsFeedFragment,
            prompt: NotificationBannerPrompt?,
        ) {
            // Same rule as for the banner: a null prompt shows the placeholder, and only a prompt
            // that is not the placeholder instance is reported as shown.
            header.updateWith(prompt ?: empty)
            if (prompt != null && prompt !== empty) fragment.newsFeedViewModel.onNotificationBannerPromptShown()
        }

        /** A navigation event of the view model opens its screen, once */
        /** The widget row shows the widget that the view model has now */
        @JvmStatic
        fun updateWidgetHeader(header: WidgetRecyclerViewHeader, fragment: BaseNewsFeedFragment, widget: contenttype.ContentType) {
            header.updateWith(widget)
        }

        @JvmStatic
        fun handleFeedEvent(fragment: BaseNewsFeedFragment, event: Event<*>) {
            // Content that is null or is not an Openable is dropped without navigating.
            val openable = event.getContentIfNotHandled() as? Openable ?: return
            NavigationHelper.navigate(openable, fragment.requireContext())
        }

        // handleEvent and setupObservers both do exactly what handleFeedEvent does.
        @JvmStatic
        fun handleEvent(fragment: BaseNewsFeedFragment, event: Event<*>) = handleFeedEvent(fragment, event)

        @JvmStatic
        fun setupObservers(fragment: BaseNewsFeedFragment, event: Event<*>) = handleFeedEvent(fragment, event)

        @JvmStatic
        fun handleClick(fragment: BaseNewsFeedFragment, view: View) {
            // The view argument is not read, so every click routed here retries.
            fragment.newsFeedViewModel.retry()
        }
    }
}
