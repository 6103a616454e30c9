/*
 * Backs one news-feed category screen. At construction it builds a paged feed from the category
 * parcel and mirrors its paging, refresh and network state as LiveData. It then turns taps on
 * stories, banners, widgets and cards into one-shot navigation events, telemetry calls and
 * use-case runs. Background collectors for banners, auto-refresh and network state start in init,
 * plus widgets and a notification prompt on the home category; all are tied to viewModelScope, so
 * they stop when the ViewModel is cleared. UI flags live in one NewsFeedUiState that is copied on
 * every change. A shared IdDeduper keeps widget and card telemetry from firing twice.
 */
package com.valbeto.features.newsfeed.feed.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.valbeto.libraries.newscommonmodels.feed.toCategoryEngName
import app.actions.toDeepLinkAction
import app.bookmark.domain.BookmarkMainUseCase
import app.bookmark.domain.BookmarkUseCase
import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag
import app.deeplink6.HyperlinkOpener
import app.deeplink6.Openable
import event.Event
import app.ftue.FtueState
import app.imageloader.Size
import timber.log.Timber
import app.network.result.NetworkState
import app.network.result.NetworkStateData
import app.network.result.Result
import app.premium.ObservePremiumActiveUseCase
import app.update.getOrNull
import app.sync.state.SyncState as WidgetProps
import app.ui.base.ScreenInfo
import app.widget2.WidgetUseCase
import com.valbeto.features.newsfeed.NewsFeedConfig
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.banner.data.repository.NotificationBannerPromptRepository
import com.valbeto.features.newsfeed.banner.domain.Banner
import com.valbeto.features.newsfeed.banner.domain.BannerUseCase
import com.valbeto.features.newsfeed.banner.domain.CloseBannerUseCase
import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPrompt
import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPromptUseCase
import com.valbeto.features.newsfeed.banner.utils.BannerTelemetry
import com.valbeto.features.newsfeed.banner.utils.WidgetTelemetry
import com.valbeto.features.newsfeed.categoires.domain.CategoryLastTimeUpdateUseCase
import com.valbeto.features.newsfeed.categoires.ui.models.FeedCategoryLastVisit
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment
import com.valbeto.features.newsfeed.feed.domain.ActionType
import com.valbeto.features.newsfeed.feed.domain.GenericFeedCardDismissUseCase
import com.valbeto.features.newsfeed.feed.domain.NewsFeedAutoRefreshUseCase
import com.valbeto.features.newsfeed.feed.domain.NewsFeedAutoRefreshUseCaseData
import com.valbeto.features.newsfeed.feed.domain.NewsFeedHomeDeepLinkUseCase
import com.valbeto.features.newsfeed.feed.domain.NewsFeedUseCase
import com.valbeto.features.newsfeed.feed.domain.SetBookmarkProfileFtueStateUseCase
import com.valbeto.features.newsfeed.feed.domain.ShuffleNewsFeedUseCase
import com.valbeto.features.newsfeed.feed.repository.toFeedCategory
import com.valbeto.features.newsfeed.feedheader.domain.FeedHeaderRefreshHandler
import com.valbeto.features.newsfeed.feedheader.domain.FeedHeaderRefreshUseCase
import com.valbeto.libraries.actions.data.ImageStoryByWidgetIdDeepLinkData
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData
import com.valbeto.libraries.actions.data.NotificationPermissionDeepLinkData
import com.valbeto.libraries.actions.data.PhoneNotificationSettingsDeepLinkData
import com.valbeto.libraries.actions.data.PodcastMiniDeepLinkData
import com.valbeto.libraries.actions.data.WidgetSeriesDeepLinkData
import com.valbeto.libraries.velsavex.model.VelsaVex
import com.valbeto.libraries.newscommonmodels.data.ShareDataNews
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.PreviewDeepLinkData
import com.valbeto.libraries.newscommonmodels.data.domain.ShareContent
import com.valbeto.libraries.newscommonmodels.data.domain.VideoStoryDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VelsaVexFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.SeriesFeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VideoStory
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.feed.ui.model.SectionHeaderData
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.models.ImageStoryGalleryFeedItem
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.models.GalleryFeedItem
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui.GalleryItem
import com.valbeto.libraries.newscommonmodels.grid.telemetry.FeedWidgetTelemetry
import com.valbeto.libraries.newscommonmodels.ktx.toContentTelemetryData
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry
import com.valbeto.libraries.newscommonmodels.telemetry.NewsFeedTelemetry
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import contenttype.ContentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.dedupe.IdDeduper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Constructor parameters without val, such as the feed, auto-refresh, banner, widget, prompt and
 * header use cases and the config, are read only while properties and init run. The private vals
 * are the dependencies that the event handlers below call later.
 */
class NewsFeedViewModel internal constructor(
    private val appContext: Context,
    newsFeedUseCase: NewsFeedUseCase,
    newsFeedAutoRefreshUseCase: NewsFeedAutoRefreshUseCase,
    private val newsShareUseCase: NewsShareUseCase,
    newsFeedConfig: NewsFeedConfig,
    internal val categoryInfoParcel: CategoryInfoParcel,
    private val categoryLastTimeUpdateUseCase: CategoryLastTimeUpdateUseCase,
    private val openNewsDetailUseCase: OpenNewsDetailUseCase,
    internal val categoryDeepLinkUseCase: CategoryDeepLinkUseCase,
    private val newsFeedHomeDeepLinkUseCase: NewsFeedHomeDeepLinkUseCase,
    private val videoStoryDeepLinkUseCase: VideoStoryDeepLinkUseCase,
    internal val newsFeedTelemetry: NewsFeedTelemetry,
    private val newsFeedAppSessionProps: IdDeduper,
    bannerUseCase: BannerUseCase,
    widgetUseCase: WidgetUseCase,
    notificationBannerPromptUseCase: NotificationBannerPromptUseCase,
    feedHeaderRefreshUseCase: FeedHeaderRefreshUseCase,
    private val closeBannerUseCase: CloseBannerUseCase,
    private val bannerTelemetry: BannerTelemetry,
    internal val genericFeedCardDismissUseCase: GenericFeedCardDismissUseCase,
    private val widgetTelemetry: WidgetTelemetry,
    private val tabularChartWidgetProps: WidgetProps,
    private val bookmarkUseCase: BookmarkUseCase,
    private val bookmarkTelemetry: BookmarkTelemetry,
    private val setBookmarkProfileFtueStateUseCase: SetBookmarkProfileFtueStateUseCase,
    private val mediaPreviewDeepLinkUseCase: MediaPreviewDeepLinkUseCase,
    private val isPremiumActiveUserDataFlowUseCase: ObservePremiumActiveUseCase,
    private val shuffleNewsFeedUseCase: ShuffleNewsFeedUseCase,
    private val feedWidgetTelemetry: FeedWidgetTelemetry,
    private val openSubCategoryPageDeepLinkUseCase: OpenSubCategoryPageDeepLinkUseCase,
    private val notificationBannerPromptRepository: NotificationBannerPromptRepository
) : ViewModel() {

    // Kotlin runs property initializers in declaration order, so this must stay above posts and
    // refreshState, which read its flows, and above the init block, which collects its
    // networkState. The page size comes from the config, and viewModelScope bounds the paging work
    // to this ViewModel's lifetime.
    private val repoResult =
        newsFeedUseCase.invoke(
            newsFeedConfig.pageSize,
            categoryInfoParcel,
            viewModelScope
        )

    // Default events start out consumed so they are not delivered on first observation.
    data class NewsFeedUiState(
        val showUpdateButton: Boolean = false,
        val scrollToTop: Event<Boolean> = Event(false).apply { getContentIfNotHandled() },
        val navigateToShare: Event<ShareContent?> = Event<ShareContent?>(null).apply { getContentIfNotHandled() },
        val markBookmarkIconSelected: Event<Boolean> = Event(false).apply { getContentIfNotHandled() },
        val bookmarkNoInternetState: Event<BookmarkNoInternetState?> =
            Event<BookmarkNoInternetState?>(null).apply { getContentIfNotHandled() },
        val showBookmarkSuccessMessage: Event<Boolean> = Event(false).apply { getContentIfNotHandled() },
    )

    // The getter reads the backing field only when accessed, so it is safe that the field is
    // declared on the next line. The only shown write replaces the prompt with the dummy value
    // once the prompt is clicked.
    val notificationBannerPromptLiveData: LiveData<NotificationBannerPrompt>
    get() = _notificationBannerPromptLiveData
    internal val _notificationBannerPromptLiveData = MutableLiveData<NotificationBannerPrompt>()

    val networkState: LiveData<NetworkState> get() = _networkState
    // Written only from the init collector, through postValue, so emissions from a background
    // thread are accepted. Several rapid emissions may collapse into the latest one.
    internal val _networkState = MutableLiveData<NetworkState>()

    // asLiveData collects the paging flow only while the LiveData has active observers. The
    // viewModelScope context ties that collection to this ViewModel.
    val posts: LiveData<PagedList<FeedItem>> =
        repoResult.pagedList.asLiveData(viewModelScope.coroutineContext)

    // Same conversion as posts, for the refresh state of the same repository result, so both
    // describe one paging source.
    val refreshState: LiveData<NetworkStateData> =
        repoResult.refreshState.asLiveData(viewModelScope.coroutineContext)

    val hasBookmarkFtueDisplayedLiveData: LiveData<Event<Result<Boolean>>> get() = _hasBookmarkFtueDisplayedLiveData
    private val _hasBookmarkFtueDisplayedLiveData = MutableLiveData<Event<Result<Boolean>>>()

    // Built with viewModelScope as its external scope. init collects autoRefreshState,
    // enableAutoRefresh switches it on and off, and updateAutoRefreshData pulls its fetched data
    // into the feed.
    private val autoRefresh = newsFeedAutoRefreshUseCase.invoke(
        NewsFeedAutoRefreshUseCaseData(
            categoryInfoParcel = categoryInfoParcel,
            viewModelScope = viewModelScope
        )
    )

    val tabChangeRequestLiveData: LiveData<Event<TabChangeRequestData>> get() = _tabChangeRequestLiveData
    private val _tabChangeRequestLiveData = MutableLiveData<Event<TabChangeRequestData>>()

    val newsFeedUiState: LiveData<NewsFeedUiState> get() = _newsFeedUiState
    // Starts from a default NewsFeedUiState and is only ever replaced through copy, so it is never
    // null. The `!!` in handleShareIconClicked and refresh relies on that.
    internal val _newsFeedUiState: MutableLiveData<NewsFeedUiState> = MutableLiveData(NewsFeedUiState())

    val navigationOpenableLiveData: LiveData<Event<Openable>> get() = _navigationOpenableLiveData
    internal val _navigationOpenableLiveData = MutableLiveData<Event<Openable>>()

    val navigationIntentLiveData: LiveData<Event<Intent>> get() = _navigationIntentLiveData
    private val _navigationIntentLiveData = MutableLiveData<Event<Intent>>()

    val navigationHyperlinkLiveData: LiveData<Event<HyperlinkOpener.Hyperlink>> get() = _navigationHyperlinkLiveData
    private val _navigationHyperlinkLiveData = MutableLiveData<Event<HyperlinkOpener.Hyperlink>>()

    // Public and mutable, unlike the other backing fields. bannerLiveData further down exposes the
    // read-only view, and the ViewModel itself is handed to BannerUseCase in init.
    val _bannerLiveData = MutableLiveData<Banner?>()

    // Public and mutable like _bannerLiveData. widgetLiveData further down gives the read-only
    // view, and this ViewModel is passed to WidgetUseCase for the home category.
    val _widgetLiveData = MutableLiveData<ContentType>()

    // distinctUntilChanged drops a result equal to the previous one, so observers react only when
    // the premium status actually changes.
    val isPremiumLiveData: LiveData<Result<Boolean>> =
        isPremiumActiveUserDataFlowUseCase(Unit)
            .asLiveData(viewModelScope.coroutineContext)
            .distinctUntilChanged()

    // getOrNull leaves this null when the use case does not succeed. startHeaderRefresh and
    // stopHeaderRefresh then do nothing, through their safe calls.
    private val feedHeaderHandler: FeedHeaderRefreshHandler? =
        feedHeaderRefreshUseCase(categoryInfoParcel)
            .getOrNull()

    // Each job is launched separately, so a slow banner or widget load never holds up
    // network-state mirroring or the shuffle. All of them are cancelled together with
    // viewModelScope.
    init {
        viewModelScope.launch {
            // The use case receives this ViewModel itself rather than a callback. It runs for
            // every category, while the widget and prompt use cases below run only on home.
            BannerLoader(bannerUseCase, this@NewsFeedViewModel).load()
        }
        // Widget content is loaded only when the parcel marks this feed as the home category.
        if (categoryInfoParcel.isHome) {
            viewModelScope.launch {
                WidgetLoader(widgetUseCase, this@NewsFeedViewModel).load()
            }
        }

        viewModelScope.launch {
            // The empty collector keeps the auto-refresh flow running for the ViewModel's
            // lifetime. Its emitted values are not used here; the side effects inside the flow are
            // what matter.
            autoRefresh.autoRefreshState.collect { }
        }
        viewModelScope.launch {
            // Copies every repository network state into _networkState, which is the only writer
            // of that LiveData.
            repoResult.networkState.collect {
                _networkState.postValue(it)
            }
        }
        // The notification prompt use case, like the widget one, runs only on the home category.
        if (categoryInfoParcel.isHome) {
            viewModelScope.launch {
                NotificationBannerPromptLoader(notificationBannerPromptUseCase, this@NewsFeedViewModel).load()
            }
        }
        // Called last, so the flag check and shuffle launch happen after the feed and collectors
        // are set up.
        shuffleNewsFeed()
    }

    // Closing runs in its own coroutine, so callers such as onBannerClicked do not wait for it to
    // finish.
    private fun dismissBanner(bannerId: String) {
        viewModelScope.launch {
            closeBannerUseCase.invoke(bannerId)
        }
    }

    // Returns null for a null date. Otherwise it formats in UTC with no zone suffix and no
    // milliseconds, so epoch 0 becomes "1970-01-01T00:00:00". A new SimpleDateFormat is made on
    // each call because that class is not thread-safe.
    private fun getModifiedTimeinFormat(modifiedTime: Date?): String? {
        var utcTime: String? = null
        modifiedTime?.let {
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            utcTime = dateFormat.format(modifiedTime.time)
        }
        return utcTime
    }

    // Looks only at the first header media item. For a video it prefers thumbUrl and falls back to
    // url; for an image it uses url; any other type or an empty list gives null.
    private fun getPodcastThumbUrl(data: NewsFeedParsedDataModel): String? {
        return when (val media = data.header.media.firstOrNull()) {
            is VideoUiComponent -> {
                media.thumbUrl ?: media.url
            }
            is ImageUiComponent -> {
                media.url
            }
            else -> null
        }
    }

    // Builds the share payload for a video story. publishTime is formatted directly in UTC with
    // the same pattern as getModifiedTimeinFormat, while modified_time goes through that
    // null-tolerant helper. The defaults for size and media URL are what handleMediaItemClicked
    // uses, since it passes neither.
    private fun getShareDataNews(
        mediaSize: Size = NewsDetailFragment.IMAGE_SIZE_DETAIL,
        mediaUrl: String = "NEWS",
        info: ScreenInfo,
        data: NewsFeedParsedDataModel,
        video: VideoUiComponent,
    ): ShareDataNews {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return ShareDataNews(
            data.header.title,
            data.shareUri,
            video.smallThumbUrl,
            data.categoryId,
            data.categoryDisplayName,
            data.categoryName,
            data.categoryImg,
            mediaSize,
            mediaUrl,
            info.previous,
            data.storyId.toString(),
            data.header.title,
            null,
            "Video",
            dateFormat.format(data.publishTime),
            data.templateType,
            video.duration,
            video.caption,
            data.sectionCatName,
            getModifiedTimeinFormat(data.modifiedTime),
        )
    }

    // The gallery counterpart of getShareDataNews. Many gallery fields are nullable, so
    // publishTime is formatted inside let and stays null when absent. Category fields fall back to
    // null, section_cat_name is always null, and widgetId carries the gallery item's mediaId.
    private fun getShareDataNewsForGallery(
        mediaSize: Size = NewsDetailFragment.IMAGE_SIZE_DETAIL,
        mediaUrl: String = "NEWS",
        info: ScreenInfo,
        galleryItem: GalleryItem,
    ): ShareDataNews {
        val publishTimeInUtc = galleryItem.publishTime?.let { publishTime ->
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            dateFormat.format(publishTime)
        }
        return ShareDataNews(
            galleryItem.header?.title,
            galleryItem.shareUri,
            galleryItem.videoSummary.thumbUrl,
            galleryItem.category?.id,
            galleryItem.category?.displayName,
            galleryItem.category?.nameEn,
            galleryItem.category?.img,
            mediaSize,
            mediaUrl,
            info.previous,
            galleryItem.storyId.toString(),
            galleryItem.header?.title,
            null,
            "Feed Widget",
            publishTimeInUtc,
            galleryItem.templateType,
            galleryItem.videoSummary.duration,
            galleryItem.videoSummary.caption,
            null,
            getModifiedTimeinFormat(galleryItem.modifiedTime),
            galleryItem.mediaId,
        )
    }

    // Resolves the banner's action off the click path and routes each kind of action to its own
    // navigation LiveData. A non-success result is dropped without any event. Setting value
    // directly is fine because viewModelScope launches on the main dispatcher.
    private fun navigateToCategory(banner: Banner) {
        viewModelScope.launch {
            val actionType = newsFeedHomeDeepLinkUseCase.invoke(banner)
            if (actionType is Result.Success) {
                when (val action = actionType.data) {
                    is ActionType.ActionOpenable -> {
                        _navigationOpenableLiveData.value = Event(action.openable)
                    }
                    is ActionType.ActionIntent -> {
                        _navigationIntentLiveData.value = Event(action.intent)
                    }
                    is ActionType.ActionHyperlink -> {
                        _navigationHyperlinkLiveData.value = Event(action.hyperlink)
                    }
                    is ActionType.NoActionData -> if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "Banner category and action json link does not exist")
                    }
                }
            }
        }
    }

    // From Android 13 (TIRAMISU) on, notifications need the runtime POST_NOTIFICATIONS permission,
    // so the permission flow opens. Older versions open the phone's notification settings instead.
    // Either way the previous screen is passed as the source.
    private fun navigateToNotificationPermission(
        data: ScreenInfo,
    ) {
        _navigationOpenableLiveData.value =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Event(
                    NotificationPermissionDeepLinkData(
                        source = data.previous,
                    ).toDeepLinkAction()
                )
            } else {
                Event(
                    PhoneNotificationSettingsDeepLinkData(
                        source = data.previous
                    ).toDeepLinkAction()
                )
            }
    }

    // Returns true only when the deep-link use case succeeded and a navigation event was emitted.
    // onViewMoreVideosClicked uses that to decide whether to send telemetry. A null selectedVideo
    // is the "view more" case, with no specific story chosen.
    private suspend fun openVideoFeed(
        position: Int,
        selectedVideo: VideoStory?,
    ): Boolean {
        val params = VideoStoryDeepLinkUseCase.Parameter(
            position = position,
            videoStory = selectedVideo,
            subSource = "Feed Video Thumbnail",
        )

        val result = videoStoryDeepLinkUseCase.invoke(params)

        return if (result is Result.Success) {
            _navigationOpenableLiveData.value = Event(result.data)
            true
        } else {
            false
        }
    }

    // options is the bookmark state the user asked for, not the outcome of the use case. The
    // content is labelled as a text article for telemetry.
    private fun recordNewsFeedBookmarkIconClicked(
        info: ScreenInfo,
        data: NewsFeedParsedDataModel,
        options: Boolean,
    ) {
        bookmarkTelemetry.trackContentSaved(
            isSaved = options,
            source = info.previous,
            data = data.toContentTelemetryData("Text Article"),
            url = data.shareUri
        )
    }

    // Replaces the current prompt value with DUMMY_NOTIFICATION_BANNER_PROMPT. It runs before
    // navigation in onNotificationBannerPromptClicked.
    private fun removeNotificationBannerPromptWhenClicked() {
        _notificationBannerPromptLiveData.value = NotificationBannerPrompt.DUMMY_NOTIFICATION_BANNER_PROMPT
    }

    // Runs only when the remote flag resolves to true. The use case is launched, so init does not
    // wait for the shuffle.
    private fun shuffleNewsFeed(){
        if (FeatureRegistry.resolve(RemoteConfigFlag.DeprioritizeContentEnableFlag) as Boolean) {
            viewModelScope.launch {
                shuffleNewsFeedUseCase.invoke(Unit)
            }
        }
    }

    val bannerLiveData: LiveData<Banner?>
        get() = _bannerLiveData
    val widgetLiveData: LiveData<ContentType>
        get() = _widgetLiveData
    // Exposes the injected WidgetProps object itself. onFeedWidgetShown and the table-widget
    // update methods below change its fields in place.
    val widgetProps get() = tabularChartWidgetProps

    // Shares one refresh telemetry event with trackRefreshButtonDataAnalytics; only the source
    // label differs.
    private fun trackPullToRefreshDataAnalytics(position: Int) {
        newsFeedTelemetry.trackFeedRefreshedEvent("Pull to Refresh", position)
    }

    private fun trackRefreshButtonDataAnalytics(position: Int) {
        newsFeedTelemetry.trackFeedRefreshedEvent("Refresh Button", position)
    }

    // Telemetry is sent right away, while the banner close happens asynchronously in
    // dismissBanner.
    fun closeHideBanner(bannerId: String, trackingEvent: String) {
        bannerTelemetry.sendBannerPromptDismissed(trackingEvent)
        dismissBanner(bannerId)
    }

    // The dismissal, which receives this ViewModel, runs in viewModelScope. id defaults to 0L when
    // the caller omits it.
    fun dismissGenericFeedCard(
        id: Long = 0L,
        velsaVexFeedItem: VelsaVexFeedItem,
        tag: String?,
        position: Int,
    ) {
        viewModelScope.launch {
            GenericFeedCardDismissal(id, this@NewsFeedViewModel, velsaVexFeedItem, tag, position).dismiss()
        }
    }
    // enableRefresh may suspend, hence the launch. Calls are not deduplicated, so repeated true or
    // false values are each passed on, each once the call before it has run: a stop's false and the
    // next start's true would otherwise race on the default dispatcher, and the true could be lost.
    private var lastAutoRefreshCall: Job? = null
    fun enableAutoRefresh(enable: Boolean) {
        val previous = lastAutoRefreshCall
        lastAutoRefreshCall = viewModelScope.launch {
            previous?.join()
            autoRefresh.enableRefresh.invoke(enable)
        }
    }

    // Handles both bookmarking and unbookmarking. isBookmarked is the requested state. For
    // example, tapping an empty icon passes true, and if the use case then fails,
    // markBookmarkIconSelected emits false to revert the icon. Telemetry is recorded after every
    // outcome, with the requested state.
    fun handleBookmarkIconClicked(
        position: Int,
        isBookmarked: Boolean,
        newsFeedParsedDataModel: NewsFeedParsedDataModel,
        screenInfo: ScreenInfo
    ) {
        val storyId = newsFeedParsedDataModel.storyId
        // Taken before the launch, so the timestamp is the moment of the tap rather than when the
        // coroutine runs.
        val clickTime: Long = System.currentTimeMillis()

        viewModelScope.launch {
            val bookmarkedAction = bookmarkUseCase(
                BookmarkUseCase.Param(
                    storyId = storyId,
                    entityType = "story",
                    isBookmarked = isBookmarked,
                    clickTime = clickTime
                )
            )
            if (bookmarkedAction is Result.Success) {
                when (bookmarkedAction.data) {
                    BookmarkMainUseCase.ExecuteResult.SAME_STATE_REQUEST -> Unit
                    // The login prompt uses the bookmark-specific intro string, and the previous
                    // screen is its source.
                    BookmarkMainUseCase.ExecuteResult.USER_NOT_LOGGED_IN -> {
                        _navigationOpenableLiveData.value =
                            Event(
                                LoginFlowControllerDeepLinkData(
                                    screenInfo.previous,
                                    false,
                                    appContext.getString(R.string.label_login_intro_bookmark),
                                    allowEditProfile = false
                                ).toDeepLinkAction()
                            )
                    }
                    BookmarkMainUseCase.ExecuteResult.SUCCESS -> {
                        // The FTUE step and success message apply only when adding a bookmark;
                        // removal ignores this result.
                        if (isBookmarked) {
                            setBookmarkProfileFtueStateUseCase(FtueState.DISPLAY_FTUE)
                            _newsFeedUiState.value = _newsFeedUiState.value?.copy(
                                showBookmarkSuccessMessage = Event(isBookmarked)
                            )
                        }
                    }
                    BookmarkMainUseCase.ExecuteResult.NO_INTERNET -> {
                        // Carries the row position and the requested state, so the UI knows which
                        // item's action failed without a connection.
                        _newsFeedUiState.value = _newsFeedUiState.value?.copy(
                            bookmarkNoInternetState =
                            Event(BookmarkNoInternetState(position, isBookmarked))
                        )
                    }
                }
            } else if (bookmarkedAction is Result.Error) {
                // A failed use case emits the inverse of the requested state, so the icon shows
                // the state it had before the tap.
                _newsFeedUiState.value =
                    _newsFeedUiState.value?.copy(markBookmarkIconSelected = Event(!isBookmarked))
            }

            recordNewsFeedBookmarkIconClicked(screenInfo, newsFeedParsedDataModel, isBookmarked)
        }
    }

    // Navigation happens only when the deep-link use case returns a value; otherwise the click
    // does nothing.
    fun handleCategoryClicked(position: Int, newsFeedParsedDataModel: NewsFeedParsedDataModel) {
        viewModelScope.launch {
            CategoryClickAction(position, newsFeedParsedDataModel, this@NewsFeedViewModel)()
        }
    }

    // id is an index into galleryItems, not an identifier, and must be within range or the lookup
    // throws. Telemetry is sent synchronously before the share data is built and the media preview
    // is resolved in a coroutine.
    fun handleGalleryClicked(
        pos: Int,
        id: Int,
        screenInfo: ScreenInfo,
        galleryFeedItem: GalleryFeedItem,
        clickSource: String,
    ) {
        val galleryItem = galleryFeedItem.data.galleryItems[id]

        feedWidgetTelemetry.trackFeedWidgetClicked(
            widgetId = galleryFeedItem.id,
            widgetName = galleryFeedItem.data.category?.displayName,
            position = pos,
            sourceName = screenInfo.previous,
            itemType = galleryFeedItem.type,
            widgetButtonTag = clickSource,
            storyId = galleryItem.storyId,
            storyTitle = galleryItem.header?.title,
            storyPos = id,
        )

        viewModelScope.launch {
            val shareDataNews = getShareDataNewsForGallery(info = screenInfo, galleryItem = galleryItem)
            mediaPreviewDeepLinkUseCase(PreviewDeepLinkData.MediaPreviewDeepLinkData(galleryItem.videoSummary.run { VideoUiComponent(url, thumbUrl, caption = caption) }, shareDataNews)).getOrNull()?.let { openable ->
                _navigationOpenableLiveData.value = Event(openable)
            }
        }
    }

    // Opens the image-story viewer for the whole widget, with activeStoryId 0L. postValue lets
    // this run from any thread; delivery happens on the main thread later.
    fun handleImageStoryAllClicked(id: Long, feedItem: ImageStoryGalleryFeedItem, position: Int, clickSource: String, screenInfo: ScreenInfo) {
        feedWidgetTelemetry.trackFeedWidgetClicked(
            widgetId = id,
            widgetName = feedItem.data.widgetMeta.displayName,
            position = position,
            sourceName = screenInfo.previous,
            itemType = feedItem.type,
            widgetButtonTag = clickSource,
        )
        _navigationOpenableLiveData.postValue(
            Event(
                ImageStoryByWidgetIdDeepLinkData(
                    widgetId = id,
                    selectedStoryId = 0L,
                    source = screenInfo.previous
                ).toDeepLinkAction()
            )
        )
    }

    // Same deep link as the view-all case, but with the tapped storyId as the active story. The
    // telemetry story title is the widget's display name.
    fun handleImageStoryItemClicked(id: Long, feedItem: ImageStoryGalleryFeedItem, storyId: Long, position: Int, clickSource: String, storypos: Int, screenInfo: ScreenInfo) {
        feedWidgetTelemetry.trackFeedWidgetClicked(
            widgetId = id,
            widgetName = feedItem.data.widgetMeta.displayName,
            position = position,
            sourceName = screenInfo.previous,
            itemType = feedItem.type,
            widgetButtonTag = clickSource,
            storyId = storyId,
            storyTitle = feedItem.data.widgetMeta.displayName,
            storyPos = storypos,
        )
        _navigationOpenableLiveData.postValue(
            Event(
                ImageStoryByWidgetIdDeepLinkData(
                    widgetId = id,
                    selectedStoryId = storyId,
                    source = screenInfo.previous
                ).toDeepLinkAction()
            )
        )
    }

    // Reports only when addTracked returns true for this widget id. Further scrolls of the same
    // widget that the deduper already tracks send nothing. The payload lists every image story id
    // and the furthest position reached.
    fun handleImageStoryWidgetScrolled(feedItem: ImageStoryGalleryFeedItem, position: Int, maxPosition: Int, screenInfo: ScreenInfo) {
        if (newsFeedAppSessionProps.markTrackedOnce(feedItem.id)) {
            val imageStories = feedItem.data.imageStories
            val storyIds = imageStories.map { it.imgStoryId }
            feedWidgetTelemetry.trackFeedWidgetScrolled(
                widgetId = feedItem.id,
                widgetName = feedItem.data.widgetMeta.displayName,
                position = position,
                sourceName = screenInfo.previous,
                itemType = feedItem.type,
                totalCount = imageStories.size.toString(),
                storyIds = storyIds,
                maxPosition = maxPosition
            )
        }
    }

    // Uses addSeen rather than addTracked, so "shown" and "scrolled" are deduplicated separately
    // for the same widget.
    fun handleImageStoryWidgetShown(feedItem: ImageStoryGalleryFeedItem, position: Int, screenInfo: ScreenInfo) {
        if (newsFeedAppSessionProps.markSeenOnce(feedItem.id)) {
            val imageStories = feedItem.data.imageStories
            val storyIds = imageStories.map { it.imgStoryId }
            feedWidgetTelemetry.trackFeedWidgetShown(
                widgetId = feedItem.id,
                widgetName = feedItem.data.widgetMeta.displayName,
                position = position,
                sourceName = screenInfo.previous,
                itemType = feedItem.type,
                totalCount = imageStories.size.toString(),
                storyIds = storyIds
            )
        }
    }

    // Only stories whose first header media is a video open the media preview; any other media
    // type returns from the coroutine without navigating.
    fun handleMediaItemClicked(
        pos: Int,
        screenInfo: ScreenInfo,
        newsFeedDataModel: NewsFeedParsedDataModel,
        itemType: String?,
    ) {
        viewModelScope.launch {
            val video = newsFeedDataModel.header.media.firstOrNull() as? VideoUiComponent ?: return@launch
            val shareDataNews = getShareDataNews(info = screenInfo, data = newsFeedDataModel, video = video)
            mediaPreviewDeepLinkUseCase(PreviewDeepLinkData.MediaPreviewDeepLinkData(video, shareDataNews)).getOrNull()?.let { openable ->
                _navigationOpenableLiveData.value = Event(openable)
            }
        }
    }

    // The detail-screen openable comes from the use case. A failed result emits nothing.
    fun handleNewsClicked(
        pos: Int,
        newsFeedParsedDataModel: NewsFeedParsedDataModel,
        screenInfo: ScreenInfo,
        itemType: String?,
    ) {
        viewModelScope.launch {
            openNewsDetailUseCase(OpenNewsDetailUseCase.Param(pos, newsFeedParsedDataModel, screenInfo.current, subSource = newsFeedParsedDataModel.sectionCatName)).getOrNull()?.let { openable ->
                _navigationOpenableLiveData.value = Event(openable)
            }
        }
    }

    // Tracks where the podcast was started from. For example, a local-link story in category
    // "Sports" is tagged "From Location - Sports", and any other story uses its section category
    // name. Nothing is emitted when the story has no podcast.
    fun handlePodcastClicked(newsFeedParsedDataModel: NewsFeedParsedDataModel, screenInfo: ScreenInfo) {
        val locationName = if (newsFeedParsedDataModel.isShowLocalCatLink) {
            "From Location - ${newsFeedParsedDataModel.categoryName}"
        } else {
            newsFeedParsedDataModel.sectionCatName
        }

        newsFeedParsedDataModel.podcast?.let { podcast ->
            _navigationOpenableLiveData.value = Event(
                PodcastMiniDeepLinkData(
                    source = screenInfo.previous,
                    storyId = newsFeedParsedDataModel.storyId,
                    shareUri = newsFeedParsedDataModel.shareUri,
                    catDisplayName = newsFeedParsedDataModel.categoryDisplayName,
                    title = newsFeedParsedDataModel.header.title,
                    slug = newsFeedParsedDataModel.header.slug,
                    thumbUrl = getPodcastThumbUrl(newsFeedParsedDataModel),
                    podcastUrl = podcast.url,
                    categoryColor = newsFeedParsedDataModel.categoryColor?.colorString,
                    duration = podcast.durationInSec,
                    subSource = locationName
                ).toDeepLinkAction()
            )
        }
    }

    // Asks the host to switch tabs rather than opening a new screen, then records the category's
    // English name.
    fun handleSectionHeaderClick(position: Int, sectionHeaderData: SectionHeaderData) {
        _tabChangeRequestLiveData.value = Event(
            TabChangeRequestData(
                data = sectionHeaderData.category.toFeedCategory(),
                parentCategoryId = sectionHeaderData.parentCategoryId,
            )
        )
        newsFeedTelemetry.trackNewsCategoryButtonClicked(sectionHeaderData.category.nameEn)
    }

    // Telemetry uses the fixed tag "Widget Card" and reports maxPosition as the story position.
    // The sub-category page is resolved in a coroutine and posted with postValue.
    fun handleSeriesStoryItemClicked(
        pos: Int,
        newsFeedParsedDataModel: NewsFeedParsedDataModel,
        screenInfo: ScreenInfo,
        feedItem: SeriesFeedItem,
        maxPosition: Int,
    ) {
        feedWidgetTelemetry.trackFeedWidgetClicked(
            widgetId = feedItem.id,
            widgetName = feedItem.data.category.displayName,
            position = pos,
            sourceName = screenInfo.previous,
            itemType = feedItem.type,
            widgetButtonTag = "Widget Card",
            storyId = newsFeedParsedDataModel.storyId,
            storyTitle = newsFeedParsedDataModel.header.title,
            storyPos = maxPosition,
        )
        viewModelScope.launch {
            openSubCategoryPageDeepLinkUseCase.invoke(newsFeedParsedDataModel).getOrNull()?.let { openable ->
                _navigationOpenableLiveData.postValue(Event(openable))
            }
        }
    }

    // Telemetry first, then a synchronous navigation event. The numeric widget id is passed as a
    // string, and the English category name is converted with toCategoryEngName.
    fun handleSeriesViewAllClicked(pos: Int, feedItem: SeriesFeedItem, screenInfo: ScreenInfo, clickSource: String) {
        feedWidgetTelemetry.trackFeedWidgetClicked(
            widgetId = feedItem.id,
            position = pos,
            widgetName = feedItem.data.category.displayName,
            itemType = feedItem.type,
            sourceName = screenInfo.previous,
            widgetButtonTag = clickSource,
        )
        _navigationOpenableLiveData.value = Event(
            WidgetSeriesDeepLinkData(
                id = feedItem.id.toString(),
                displayName = feedItem.data.category.displayName,
                catEngName = feedItem.data.category.nameEn.toCategoryEngName(),
                source = screenInfo.previous
            ).toDeepLinkAction()
        )
    }

    // Same addTracked gate as the image-story widget, so each series widget reports its scroll
    // once while the deduper holds its id.
    fun handleEvtaNexScrolled(pos: Int, feedItem: SeriesFeedItem, max: Int, screenInfo: ScreenInfo){
        if (newsFeedAppSessionProps.markTrackedOnce(feedItem.id)){
            val widgetData = feedItem.data.widgetData
            val storyIds = widgetData.map {
                it.storyId
            }
            feedWidgetTelemetry.trackFeedWidgetScrolled(
                widgetId = feedItem.id,
                widgetName = feedItem.data.category.displayName,
                position = pos,
                sourceName = screenInfo.previous,
                itemType = feedItem.type,
                totalCount = widgetData.size.toString(),
                storyIds = storyIds,
                maxPosition = max
            )
        }
    }

    // The addSeen gate keeps this separate from the scrolled event, and the payload lists every
    // series story id.
    fun handleEvtaNexShown(pos: Int, feedItem: SeriesFeedItem, screenInfo: ScreenInfo){
        if (newsFeedAppSessionProps.markSeenOnce(feedItem.id)){
            val widgetData = feedItem.data.widgetData
            val storyIds = widgetData.map {
                it.storyId
            }
            feedWidgetTelemetry.trackFeedWidgetShown(
                widgetId = feedItem.id,
                widgetName = feedItem.data.category.displayName,
                position = pos,
                sourceName = screenInfo.previous,
                itemType = feedItem.type,
                totalCount = widgetData.size.toString(),
                storyIds = storyIds
            )
        }
    }

    // The use case result is wrapped even when it is null, because navigateToShare holds a
    // nullable ShareContent.
    fun handleShareIconClicked(newsFeedParsedDataModel: NewsFeedParsedDataModel) {
        _newsFeedUiState.value = _newsFeedUiState.value!!.copy(
            navigateToShare =
            Event(
                newsShareUseCase.invoke(newsFeedParsedDataModel)
            )
        )
    }

    fun handleWidgetShareIconClicked(
        context: Context,
        screenInfo: ScreenInfo,
        widgetName: String?,
        widgetId: String,
        widgetButtonTag: String?,
        storyId: String?,
    ) {
        // The widget name itself is the shared plain text. A null name sends no share, and the
        // chooser is created without a title.
        widgetName?.let { shareText ->
            viewModelScope.launch {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareText)
                }
                _navigationIntentLiveData.value = Event(Intent.createChooser(shareIntent, null))
            }
        }
    }

    // Telemetry runs first, then an optional dismissal, then navigation. Dismissal and navigation
    // run in separate coroutines, so they may finish in either order.
    fun onBannerClicked(banner: Banner) {
        bannerTelemetry.sendBannerPromptClicked(banner.trackingEvent)
        if (banner.dismissOnClick) {
            dismissBanner(banner.id)
        }
        navigateToCategory(banner)
    }

    fun onBannerShown(banner: Banner) {
        // Each time the banner is shown, the tracking event is passed to the telemetry method as
        // is.
        bannerTelemetry.sendBannerPromptShownOnce(banner.trackingEvent)
    }

    fun onFeedWidgetItemClicked(widgetId: String, widgetButtonTag: String?, itemTag: String?) {
        widgetTelemetry.trackWidgetItemClicked(widgetId, widgetButtonTag, itemTag)
    }

    // isHidden in the shared WidgetProps acts as a once-only latch. The first call reports and
    // sets it to true, and every later call on the same props object is skipped.
    fun onFeedWidgetShown(widgetId: String, place: String?) {
        if (!widgetProps.isHidden) {
            widgetTelemetry.trackWidgetShownOnce(widgetId, place)
            widgetProps.isHidden = true
        }
    }

    // A null itemTag is reported with "Click" as the destination.
    fun onGenericFeedCardClicked(
        card: VelsaVex,
        widgetButtonTag: String?,
        itemTag: String?,
        position: Int,
    ) {
        newsFeedTelemetry.trackFeedVelsaVexClicked(
            trackingEvent = card.trackingEvent,
            telemetryTitle = widgetButtonTag,
            cta = itemTag?: "Click",
            index = position
        )
    }

    // cacheMap remembers only the last category each card was reported in. For example, card 7
    // seen in category A reports and stores A. Seen again in A, it is skipped. Seen in B, it
    // reports and stores B, and back in A it reports again.
    fun onGenericFeedCardShown(card: VelsaVex, tag: String?, position: Int) {
        val catId = categoryInfoParcel.catId

        // A card is reported as shown once per category it appears in.
        fun addShown(_id: Long): Boolean {
            val shownCatId = newsFeedAppSessionProps.cacheMap[_id]
            if (shownCatId == null || shownCatId != catId) {
                newsFeedAppSessionProps.cacheMap[_id] = catId
                return true
            }
            return false
        }

        val isAdded = addShown(card.id)
        if (isAdded) {
            newsFeedTelemetry.trackFeedVelsaVexShown(
                trackingEvent = card.trackingEvent,
                telemetryTitle = tag,
                index = position,
            )
        }
    }

    // Order matters: telemetry first, then the prompt value is replaced, then the permission or
    // settings screen opens.
    fun onNotificationBannerPromptClicked(screenInfo: ScreenInfo){
        newsFeedTelemetry.trackNotificationBannerPromptClicked()
        removeNotificationBannerPromptWhenClicked()
        navigateToNotificationPermission(screenInfo)
    }

    // Reads the current app session count once and uses the same value for both steps. It is
    // stored in the deduper's lastTimestamp and passed to the repository's
    // resetBannerSessionCount.
    fun onNotificationBannerPromptShown() {
        newsFeedTelemetry.trackNotificationBannerPromptShown()
        val appSessionCount = notificationBannerPromptRepository.appSessionCount
        newsFeedAppSessionProps.lastTimestamp = appSessionCount
        notificationBannerPromptRepository.resetBannerSessionCount(appSessionCount)
    }

    // The boolean result of openVideoFeed is not needed here; a failure simply opens nothing.
    fun onVideoStoryClicked(position: Int, videoStory: VideoStory) {
        viewModelScope.launch {
            openVideoFeed(position, videoStory)
        }
    }

    // Telemetry is sent only when a navigation event was emitted. The position is reported
    // one-based, so position 0 is sent as 1.
    fun onViewMoreVideosClicked(position: Int) {
        viewModelScope.launch {
            val result = openVideoFeed(position, null)
            if (result) {
                newsFeedTelemetry.trackViewAllVideosClicked("Feed Video Thumbnail", position + 1)
            }
        }
    }

    // Triggers the repository refresh and hides the update button. Pull-to-refresh telemetry is
    // sent only when isScrollToTop is true, and always with position 0.
    fun refresh(isScrollToTop: Boolean) {
        repoResult.refresh.invoke()
        _newsFeedUiState.value = _newsFeedUiState.value!!.copy(showUpdateButton = false)
        if(isScrollToTop) trackPullToRefreshDataAnalytics(0)
    }

    // The retry telemetry label joins the category id and English name with a single space.
    fun retry() {
        repoResult.retry.invoke()
        trackLoadingErrorRetriedEvent("${categoryInfoParcel.catId} ${categoryInfoParcel.catEngName}")
    }

    // Tells the header handler to start refreshing, launched because shouldRefresh may suspend. It
    // does nothing when no handler was resolved.
    fun startHeaderRefresh() {
        viewModelScope.launch {
            feedHeaderHandler?.shouldRefresh?.invoke(true)
        }
    }

    // Mirror of startHeaderRefresh, passing false to the same handler.
    fun stopHeaderRefresh() {
        viewModelScope.launch {
            feedHeaderHandler?.shouldRefresh?.invoke(false)
        }
    }

    // Only a digits-only position becomes the sub-category number. For example, "3" gives 3, while
    // "2a" or a null position gives -1. An empty string passes isDigitsOnly, but toIntOrNull
    // returns null, so it also gives -1, as does a digit string too large for Int.
    fun trackCategoryOpenEventOpenAsScreen() {
        val position = categoryInfoParcel.position
        val subCat = if (position != null && TextUtils.isDigitsOnly(position)) {
            categoryInfoParcel.position?.toIntOrNull() ?: -1
        } else {
            -1
        }
        newsFeedTelemetry.trackCategoryOpenEventOpenAsScreen(
            id = categoryInfoParcel.catId,
            categoryName = categoryInfoParcel.catEngName,
            index = subCat,
            parcelExtra = categoryInfoParcel.parentCategoryInfoParcel,
            subSource = categoryInfoParcel.subSource,
        )
    }

    // Follows the same addTracked rule as the other widgets. The widget name may be null when the
    // gallery has no category.
    fun trackVideoImageGalleryWidgetScrolledSessionEvent(
        pos: Int,
        feedItem: GalleryFeedItem,
        max: Int,
        screenInfo: ScreenInfo
    ){
        if (newsFeedAppSessionProps.markTrackedOnce(feedItem.id)){
            val widgetName = feedItem.data.category?.displayName
            val widgetData = feedItem.data.galleryItems
            val storyIds = widgetData.map {
                it.storyId
            }
            feedWidgetTelemetry.trackFeedWidgetScrolled(
                widgetId = feedItem.id,
                widgetName = widgetName,
                position = pos,
                sourceName = screenInfo.previous,
                itemType = feedItem.type,
                totalCount = widgetData.size.toString(),
                storyIds = storyIds,
                maxPosition = max
            )
        }
    }

    // Shown-event variant for galleries, gated by addSeen and listing every gallery story id.
    fun trackVideoImageGalleryWidgetShownSessionEvent(
        pos: Int,
        feedItem: GalleryFeedItem,
        screenInfo: ScreenInfo
    ){
        if (newsFeedAppSessionProps.markSeenOnce(feedItem.id)){
            val widgetName = feedItem.data.category?.displayName
            val widgetData = feedItem.data.galleryItems
            val storyIds = widgetData.map {
                it.storyId
            }
            feedWidgetTelemetry.trackFeedWidgetShown(
                widgetId = feedItem.id,
                widgetName = widgetName,
                position = pos,
                sourceName = screenInfo.previous,
                itemType = feedItem.type,
                totalCount = widgetData.size.toString(),
                storyIds = storyIds
            )
        }
    }

    // Does nothing if the state is null. Otherwise it hides the update button at once, then runs
    // the fetch on the IO dispatcher. Back on Main, it sets a scrollToTop event built from the
    // latest state. The refresh result is only logged, and scrollToTop fires
    // whether or not data was refreshed.
    fun updateAutoRefreshData() {
        _newsFeedUiState.value?.let { currentState ->
            _newsFeedUiState.value = currentState.copy(showUpdateButton = false)
            viewModelScope.launch(Dispatchers.IO) {
                val isRefreshed =
                    autoRefresh.updateFetchedAutoRefreshData.invoke()
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "updateAutoRefreshData isRefreshed $isRefreshed")
                }
                withContext(Dispatchers.Main) {
                    _newsFeedUiState.value = (_newsFeedUiState.value ?: currentState).copy(showUpdateButton = false, scrollToTop = Event(true))
                }
            }
        }
    }

    // The visit time is taken when the coroutine runs and stored under this feed's category id.
    fun updateLastVisitTime() {
        viewModelScope.launch {
            categoryLastTimeUpdateUseCase.invoke(
                FeedCategoryLastVisit(
                    categoryInfoParcel.catId,
                    System.currentTimeMillis(),
                    -1L
                )
            )
        }
    }

    // A selected row adds its id to rowTags, and a deselected row removes it.
    fun updateTableWidgetRowState(rowId: String, isSelected: Boolean) {
        if(isSelected) {
            tabularChartWidgetProps.tags.add(rowId)
        } else {
            tabularChartWidgetProps.tags.remove(rowId)
        }
    }

    // Stores the selected tab id directly on the shared WidgetProps object.
    fun updateTableWidgetTabSelected(tabId: String) {
        tabularChartWidgetProps.name = tabId
    }

    // Telemetry
    internal fun trackLoadingErrorEvent(action: String, label: String) {
        newsFeedTelemetry.trackLoadingErrorEvent(action, label)
    }

    // Called by retry with the category label built there.
    private fun trackLoadingErrorRetriedEvent(label: String) {
        newsFeedTelemetry.trackLoadingErrorRetriedEvent(label)
    }
}
