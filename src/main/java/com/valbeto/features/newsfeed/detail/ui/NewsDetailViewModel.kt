/*
 * Drives a news article detail screen. It loads the story named by the deep-link data, then merges
 * feedback questions and next-article feed items into one list published through uiData. It also
 * turns reader actions (scrolling, bookmarks, media, podcasts, sharing, feedback) into telemetry,
 * navigation and one-shot UI events. Construction calls fetchNewsDetailData, which starts the
 * detail, feedback and activity-count loads side by side. Each source that succeeds writes its own
 * LiveData and calls mergeData, which rebuilds the list from the latest values, so the sources may
 * arrive in any order. A successful detail load also starts the single next-article fetch,
 * live-blog polling, the paywall nudge and the share-nudge timer. Later reloads go through
 * refreshTrigger.
 */
package com.valbeto.features.newsfeed.detail.ui

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.detail.domain.ArticleFontRepository
import com.valbeto.features.newsfeed.detail.domain.CheckBlogUpdatesUseCase
import com.valbeto.features.newsfeed.detail.domain.ContentFeedbackDataUseCase
import com.valbeto.features.newsfeed.detail.domain.FeedbackMergeUseCase
import com.valbeto.features.newsfeed.detail.domain.FeedbackPersistUseCase
import com.valbeto.features.newsfeed.detail.domain.FeedbackUpdateUseCase
import com.valbeto.features.newsfeed.detail.domain.FetchFeedbackUseCase
import com.valbeto.features.newsfeed.detail.domain.FetchNewsDetailUseCase
import com.valbeto.features.newsfeed.detail.domain.MarkMeteredPaywallPromptUseCase
import com.valbeto.features.newsfeed.detail.domain.NewsDetail
import com.valbeto.features.newsfeed.detail.domain.NewsDetailActivityCountUseCase
import com.valbeto.features.newsfeed.detail.domain.NewsDetailInfo
import com.valbeto.features.newsfeed.detail.domain.NewsDetailResultMediatorUseCase
import com.valbeto.features.newsfeed.detail.domain.NewsDetailShareUseCase
import com.valbeto.features.newsfeed.detail.domain.NextArticleMergeUseCase
import com.valbeto.features.newsfeed.detail.domain.NextArticleUseCase
import com.valbeto.features.newsfeed.detail.domain.ShareInfo
import com.valbeto.features.newsfeed.detail.telemetry.NewsDetailTelemetry
import com.valbeto.features.newsfeed.feed.domain.MarkStoryReadUseCase
import com.valbeto.features.newsfeed.feed.ui.models.ShareNudgeState
import com.valbeto.features.newsfeed.feed.ui.BookmarkNoInternetState
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData
import com.valbeto.libraries.actions.data.PodcastMiniDeepLinkData
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.newscommonmodels.data.ShareDataNews
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.PreviewDeepLinkData
import com.valbeto.libraries.newscommonmodels.data.domain.ShareContent
import com.valbeto.libraries.newscommonmodels.detail.data.Prompt
import com.valbeto.libraries.newscommonmodels.detail.data.Question
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.ktx.toContentTelemetryData
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry
import com.valbeto.libraries.subscriptioncommons.data.repository.PaywallStatsData
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import tracking.ContentTelemetryData
import tracking.DayEventTracking
import app.bookmark.domain.BookmarkMainUseCase.ExecuteResult.USER_NOT_LOGGED_IN as LOGIN_FLOW
import app.bookmark.domain.BookmarkMainUseCase.ExecuteResult.NO_INTERNET
import app.bookmark.domain.BookmarkMainUseCase.ExecuteResult.SUCCESS
import app.bookmark.domain.BookmarkUseCase
import app.observers2.BaseWebBridgeViewModel
import app.bridge.BridgeDataSourceHolder
import app.support.DeepLinks.deprioritizedArticleReadScrollPercentageKey as articleReadScrollPercentageKey
import app.support.DeepLinks.articleShareNudgeScrollDepthKey
import app.support.DeepLinks.articleShareNudgeTimeSpentKey
import app.actions.toDeepLinkAction
import app.contentfeedback2.UpdateQuestionsUseCase
import event.Event
import app.features.FeatureRegistry
import feedback.ui.FeedbackWidgetViewHolder.FeedbackUpdateInfo
import app.config.flags.RemoteConfigFlag
import flowutil.createSharedFlow
import app.imageloader.Size
import coroutine.cancelIfActive
import timber.log.Timber
import app.uicomponents.MediaComponent
import app.deeplink6.Openable
import config.getConfigValue
import app.network.result.Result
import app.update.dataOrNull
import app.ui.base.ScreenInfo
import app.di.service.SubscriptionTracker
import app.tracking.CategoryOpenAction
import app.tracking.TrackEventAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * Takes the deep-link data that identifies the story plus one collaborator per action. The
 * tracking, category-open and bridge dependencies go straight to BaseWebBridgeViewModel, and
 * dayEventTracking is used only once, from init.
 */
internal class NewsDetailViewModel(
    private val appContext: Context,
    private val newsDetailDeepLinkData: NewsDetailDeepLinkData,
    private val fetchNewsDetailUseCase: FetchNewsDetailUseCase,
    private val newsShareUseCase: NewsShareUseCase,
    private val newsDetailShareUseCase: NewsDetailShareUseCase,
    private val openNewsDetailUseCase: OpenNewsDetailUseCase,
    private val fetchFeedbackUseCase: FetchFeedbackUseCase,
    private val feedbackMergeUseCase: FeedbackMergeUseCase,
    private val feedbackUpdateUseCase: FeedbackUpdateUseCase,
    private val feedbackPersistUseCase: FeedbackPersistUseCase,
    private val nextArticleUseCase: NextArticleUseCase,
    private val nextArticleMergeUseCase: NextArticleMergeUseCase,
    private val newsDetailResultMediatorUseCase: NewsDetailResultMediatorUseCase,
    private val mediaPreviewDeepLinkUseCase: MediaPreviewDeepLinkUseCase,
    private val contentFeedbackDataUseCase: ContentFeedbackDataUseCase,
    private val newsDetailTelemetry: NewsDetailTelemetry,
    private val updateQuestionsUseCase: UpdateQuestionsUseCase,
    private val categoryDeepLinkUseCase: CategoryDeepLinkUseCase,
    private val articleFontRepository: ArticleFontRepository,
    dayEventTracking: DayEventTracking,
    private val newsDetailActivityCountUseCase: NewsDetailActivityCountUseCase,
    trackingDataUseCase: TrackEventAction,
    categoryOpenUseCase: CategoryOpenAction,
    baseBridgeRepository: BridgeDataSourceHolder,
    private val bookmarkUseCase: BookmarkUseCase,
    private val screenInfo: ScreenInfo,
    private val bookmarkTelemetry: BookmarkTelemetry,
    private val subscriptionTelemetry: SubscriptionTracker,
    private val markMeteredPaywallPromptUseCase: MarkMeteredPaywallPromptUseCase,
    private val markStoryReadUseCase: MarkStoryReadUseCase,
    private val checkBlogUpdatesUseCase: CheckBlogUpdatesUseCase,
) : BaseWebBridgeViewModel(
    trackingDataUseCase,
    categoryOpenUseCase,
    baseBridgeRepository,
) {

    // The scroll percentage, from remote config, that the furthest scroll must reach before the
    // story is marked read. It is read once per ViewModel, and the cast requires the config value
    // to be a Number.
    private val readScrollQualifyPercentage =
        (getConfigValue(articleReadScrollPercentageKey) as Number).toInt()
    // Set the first time onArticleScrolled marks the story read, so markStoryReadUseCase runs at
    // most once for this ViewModel.
    private var markStoryReadAlready = false
    // Latest and furthest scroll positions reported by onArticleScrolled. Both drop back to 0
    // whenever no successful non-preview detail is loaded, and both go into the articleConsumed
    // event.
    private var verticalScrollPercentage = 0
    private var maxVerticalScrollPercentage = 0
    // Fraction of merged list items that are article content rather than next-article feed items.
    // It stays 1.0 until a next-article merge recomputes it. Example: 8 items of which 2 are feed
    // items gives 6 / 8 = 0.75.
    var contentToNextArticleRatio = 1.0f
        private set

    // Handles to running work, so a restart can replace the previous job and onCleared can cancel
    // all of them.
    private var fetchDataJob: Job? = null
    private var fetchNewsDetailJob: Job? = null
    private var mergeDataJob: Job? = null
    private var checkBlogUpdatesJob: Job? = null
    private var fetchFeedbackJob: Job? = null
    private var fetchNewsDetailActivityJob: Job? = null
    private var shareNudgeTimer: CountDownTimer? = null

    // The feedback component last handed to feedbackPersistUseCase. saveFeedback compares against
    // it with equals and skips persisting when nothing changed.
    private var lastSavedFeedbackValue: DataItem.FeedbackDataComponent? = null

    // Emits a style resource each time the stored font size changes. distinctUntilChanged drops
    // repeats of the same size, and the Event wrapper lets the view apply each change once.
    val fontStyle: LiveData<Event<Int>> = articleFontRepository
        .getFontSizeAsFlow()
        .distinctUntilChanged()
        .map { Event(getStyle(it)) }
        .asLiveData()

    // region live data
    /**
     * Live data holds news detail data merged with feedback and next article items.
     */
    private val _data = MutableLiveData<Result<NewsDetailUiData>>()

    /**
     * Live data holds raw news detail data.
     */
    private val _newsDetailData = MutableLiveData<Result<NewsDetailInfo>>()

    /**
     * Live data holds news detail ui data before feedback and next article items are merged.
     */
    private val _newsDetailDataLiveData = MutableLiveData<Result<NewsDetailUiData>>()

    /**
     * Live data holds feedback data
     */
    private val _feedbackLiveData = MutableLiveData<Result<DataItem.FeedbackDataComponent>>()

    /**
     * Live data holds next article items
     */
    private val _nextArticleLiveData = MutableLiveData<Result<List<DataItem.FeedDataComponent>>>()

    /**
     * Live data holds social activity counts of the news detail
     */
    private val _newsDetailSocialActivityCountLiveData = MutableLiveData<ActivityCounts>()

    // Receives shareNudgeData from either trigger: the time-spent countdown finishing, or the
    // scroll depth reaching the configured threshold.
    private val _shareNudgeLiveData = MutableLiveData<ShareNudgeState>()

    // One-shot nudge built from the story's NUDGE prompt by checkForNudgePromptIfAny.
    private val _paywallNudgeLiveData = MutableLiveData<Event<NudgeData>>()

    /**
     * Live data holds blog update events
     */
    private val _blogUpdateLiveData = MutableLiveData<Event<Int>>()
    //  endregion

    val blogUpdateLiveData: LiveData<Event<Int>> = _blogUpdateLiveData

    // Read-only view of the raw detail result. The telemetry and action handlers read the current
    // NewsDetail from here and return early unless it holds a Success.
    private val newsDetailLiveData: LiveData<Result<NewsDetailInfo>> = _newsDetailData

    val newsDetailSocialActivityCountLiveData: LiveData<ActivityCounts> =
        _newsDetailSocialActivityCountLiveData

    val uiData: LiveData<Result<NewsDetailUiData>> = _data

    val shareNudgeLiveData: MutableLiveData<ShareNudgeState> = _shareNudgeLiveData

    // One shared instance posted by both nudge triggers, so observers always receive the same
    // object.
    val shareNudgeData = ShareNudgeState(false)

    val paywallNudgeLiveData: LiveData<Event<NudgeData>> = _paywallNudgeLiveData

    // Each emission makes the collector in fetchNewsDetail call the detail use case again.
    // flatMapLatest abandons a fetch still running from the previous emission.
    private val refreshTrigger = createSharedFlow<Unit>()

    // Lets fetchNextArticles request next articles only once, even though every successful detail
    // refresh calls it.
    private val isNextArticleFetchComplete = AtomicBoolean(false)

    // Switched to true by the first successful detail load and never reset here.
    private val isFirstDetailLoadSuccess = AtomicBoolean(false)

    // Ensures the time-spent share-nudge countdown starts at most once, however many successful
    // refreshes arrive.
    private val isShareNudgeCalled = AtomicBoolean(false)

    // Raised by refreshNewsDetail when the caller asks to jump to the first blog item, and lowered
    // again by checkIfBlogScrollingRequired.
    private val shouldScrollToFirstBlogItem = AtomicBoolean(false)

    private val _scrollToTopBlogLiveData = MutableLiveData<Event<Boolean>>()

    val scrollToTopBlogLiveData: LiveData<Event<Boolean>> = _scrollToTopBlogLiveData

    // Starts with a null event that is already consumed, so an observer attaching early has
    // nothing to act on until a real navigation is posted.
    private val _navigationToDetailLiveData = MutableLiveData(Event<Openable?>(null).apply { consume() })

    val navigationToDetailLiveData: LiveData<Event<Openable?>> = _navigationToDetailLiveData

    // bookmark liveData states
    private val _newsFeedShareState = MutableLiveData(NewsFeedSharedUiState())

    // Groups several one-shot events. Every update copies the current state and replaces a single
    // field, so other pending events survive.
    val newsFeedShareState: LiveData<NewsFeedSharedUiState> = _newsFeedShareState

    // Same pre-consumed start as navigationToDetailLiveData. Carries podcast, media preview,
    // category and login navigations.
    private val _navigationLiveData = MutableLiveData(Event<Openable?>(null).apply { consume() })

    val navigationLiveData: LiveData<Event<Openable?>> = _navigationLiveData

    // Loading starts as soon as the ViewModel is built, so the screen needs no extra call to begin
    // fetching. Day-event tracking runs in its own coroutine and does not delay the fetch.
    init {
        // The debug message is only built and logged when Timber reports at least one tree.
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "BlogX : NewsDetailViewmodel init")
        }
        fetchNewsDetailData()
        viewModelScope.launch {
            trackTextArticleViewed(dayEventTracking)
        }
    }

    // Immutable bundle of one-shot screen events. Every field defaults to an already consumed
    // Event, so a fresh state triggers nothing. newsDetailActivityFailedEvent defaults to a
    // consumed placeholder error rather than null.
    data class NewsFeedSharedUiState(
        val navigateToShare: Event<ShareContent> = Event<ShareContent>(null).apply { consume() },
        val contentFeedbackData: Event<ContentFeedbackEmailData> = Event<ContentFeedbackEmailData>(null).apply { consume() },
        val feedbackChangeEvent: Event<FeedbackUpdateInfo> = Event<FeedbackUpdateInfo>(null).apply { consume() },
        val feedbackCompleteEvent: Event<Boolean> = Event(false).apply { consume() },
        val newsDetailActivityFailedEvent: Event<Result<Unit>> = Event<Result<Unit>>(
            Result.Error(
                Exception("news detail initializing...")
            )
        ).apply { consume() },
        val showBookmarkSuccessMessage: Event<Boolean> = Event(false).apply { consume() },
        val bookmarkNoInternetState: Event<BookmarkNoInternetState> = Event<BookmarkNoInternetState>(null).apply { consume() },
    )

    // Request passed to contentFeedbackDataUseCase; onSuggestionClicked builds it from the story
    // id and the possibly slug-prefixed title.
    data class ContentFeedbackEmailRequestData(
        val contentId: String,
        val newsTitle: String,
    )

    // Pairs the story id with the text returned by contentFeedbackDataUseCase, delivered to the
    // view through contentFeedbackData.
    data class ContentFeedbackEmailData(
        val contentId: String,
        val feedbackData: String,
    )

    // Replaces any previous fetch job. Each of the three calls launches its own coroutine in
    // viewModelScope and returns at once, so the detail, feedback and activity-count loads run
    // side by side rather than one after another.
    private fun fetchNewsDetailData() {
        fetchDataJob?.cancel()
        fetchDataJob = viewModelScope.launch {
            fetchNewsDetail()
            fetchFeedback()
            fetchNewsDetailActivity()
        }
    }

    // onStart makes the first fetch happen right away, without waiting for refreshTrigger; later
    // emissions fetch again. Every result the use case emits is stored raw and also mapped into UI
    // data, whatever its state. A Success goes on to the merge and the follow-up work; an Error is merged as it is.
    private fun fetchNewsDetail() {
        // A retry replaces the collector: a failed load still watches the database and would put
        // its error over the new one.
        fetchNewsDetailJob?.cancel()
        fetchNewsDetailJob = viewModelScope.launch {
            refreshTrigger
                .onStart { emit(Unit) }
                .flatMapLatest { fetchNewsDetailUseCase(newsDetailDeepLinkData.storyId.toLong()) }
                .collect { result ->
                    _newsDetailData.value = result
                    // Must be written before mergeData runs, because mergeData reads this value as
                    // the base list that feedback and next articles are merged into.
                    _newsDetailDataLiveData.value = newsDetailResultMediatorUseCase(result)
                    if (result is Result.Success) {
                        val newsDetail = result.data.newsDetail
                        // compareAndSet only flips false to true, so later refreshes leave the
                        // flag as it is.
                        isFirstDetailLoadSuccess.compareAndSet(false, true)
                        // Rebuilds the merged list from the fresh detail plus any feedback and
                        // next articles that have already arrived.
                        mergeData()
                        // Called on every success, but isNextArticleFetchComplete limits the
                        // request to one.
                        fetchNextArticles(newsDetail)
                        // start checking blogs update
                        if (newsDetail.blog?.isLive == true) {
                            // Only live blogs poll for updates. Each successful refresh restarts
                            // polling with the newest refresh token and blog ids.
                            startBlogUpdateCheckJob()
                        }
                        // Shows a paywall nudge when the story carries one that has not been
                        // executed yet.
                        checkForNudgePromptIfAny(
                            newsDetail.storyId,
                            newsDetail.prompt,
                            newsDetail.promptExecuted,
                            newsDetailDeepLinkData.feedViewType
                        )
                        // Suspends while it switches to the main thread; the countdown itself
                        // starts at most once per ViewModel.
                        handleShareNudgeTimeSpent()
                    } else if (result is Result.Error) {
                        // The failure reaches uiData as it is, so the screen shows its error state.
                        trackLoadingErrorEvent(result.exception.message ?: "_")
                        mergeData()
                    }
                }
        }
    }

    // Emits nothing unless the prompt exists, its viewType is NUDGE and isExecuted is false. After
    // emitting, it records the prompt as executed through markPromptExecuted.
    private fun checkForNudgePromptIfAny(
        storyId: Long,
        prompt: Prompt?,
        isExecuted: Boolean,
        feedViewType: String?
    ) {
        if (prompt == null || prompt.viewType != "NUDGE" || isExecuted) {
            return
        }
        // CTA labels are optional: getOrNull gives null when the prompt has fewer CTAs. Example: a
        // prompt with one CTA fills the first label and leaves the second null.
        val data = NudgeData(
            prompt.header,
            prompt.subHead,
            prompt.cta.getOrNull(0)?.text,
            prompt.cta.getOrNull(1)?.text,
            "Text Article",
            storyId,
            feedViewType
        )
        _paywallNudgeLiveData.value = Event(data)
        markPromptExecuted(storyId, true)
    }

    // Feedback is requested once per fetchNewsDetailData call. A failed result leaves
    // _feedbackLiveData untouched, so later merges simply carry no feedback.
    private fun fetchFeedback() {
        fetchFeedbackJob?.cancel()
        fetchFeedbackJob = viewModelScope.launch {
            val result = fetchFeedbackUseCase(
                FetchFeedbackUseCase.Params(
                    newsDetailDeepLinkData.storyId.toLong(),
                    "textArticle"
                )
            )
            if (result is Result.Success) {
                _feedbackLiveData.value = result
                mergeData()
            }

            // Collects the question-update flow until it completes and discards every value; the
            // coroutine stays alive that long.
            updateQuestionsUseCase(Unit).collect { }
        }
    }

    // Only Success results reach the LiveData, so an error keeps the last counts that were shown.
    private fun fetchNewsDetailActivity() {
        fetchNewsDetailActivityJob?.cancel()
        fetchNewsDetailActivityJob = viewModelScope.launch {
            newsDetailActivityCountUseCase(
                NewsDetailActivityCountUseCase.Params(newsDetailDeepLinkData.storyId.toLong())
            ).collect { result ->
                if (result is Result.Success) {
                    _newsDetailSocialActivityCountLiveData.value = result.data
                }
            }
        }
    }

    /**
     * Fetches the next articles of the story's category once, unless the story is
     * behind a blocker prompt.
     *
     * @param detail
     */
    private fun fetchNextArticles(detail: NewsDetail) {
        // This check comes before the once-only guard, so a blocked story does not use up the
        // single allowed fetch; a later refresh without the blocker can still fetch.
        if (detail.prompt?.viewType == "BLOCKER") {
            return
        }
        // A story with no category has no fallback id. Nothing is fetched and the guard stays
        // unset for a later attempt.
        val level2 = detail.category ?: return
        if (isNextArticleFetchComplete.compareAndSet(false, true)) {
            viewModelScope.launch {
                val storyId: Long = newsDetailDeepLinkData.storyId.toLong()
                // The category id in the deep link, when present, wins over the story's own
                // category id.
                val catId = newsDetailDeepLinkData.catId?.toLong() ?: level2.id
                nextArticleUseCase(
                    NextArticleUseCase.Params(
                        catId,
                        storyId
                    )
                ).collect { result ->
                    if (result is Result.Success) {
                        // Each success replaces the stored list and merges again, so a flow
                        // emitting twice updates the screen twice.
                        _nextArticleLiveData.value = result
                        mergeData()
                    }
                }
            }
        }
    }

    // Reads the threshold again on every scroll call; a value of 0 or less turns the scroll
    // trigger off. Example: with a threshold of 60, a scroll to 75 posts the nudge, and so does
    // every later report at or above 60. postValue allows calls from any thread.
    private fun handleShareNudgeScrollDepthData(verticalScrollPercentage: Int) {
        val scrollDepth = (getConfigValue(articleShareNudgeScrollDepthKey) as Number).toLong()
        if (scrollDepth > 0 && scrollDepth <= verticalScrollPercentage) {
            _shareNudgeLiveData.postValue(shareNudgeData)
        }
    }

    // CountDownTimer delivers its callbacks through a Handler tied to the Looper of the thread
    // that creates it, so the timer is built on Main; onFinish can then set the LiveData value
    // directly.
    private suspend fun handleShareNudgeTimeSpent() {
        withContext(Dispatchers.Main) {
            if (isShareNudgeCalled.compareAndSet(false, true)) {
                val timeSpentInSeconds =
                    (getConfigValue(articleShareNudgeTimeSpentKey) as Number).toLong()
                if (timeSpentInSeconds > 0) {
                    // The config value is in seconds. Example: 30 gives a 30000 ms countdown whose
                    // 1000 ms ticks do nothing; the nudge appears only on finish.
                    val countDownTimer = object : CountDownTimer(timeSpentInSeconds * 1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            _shareNudgeLiveData.value = shareNudgeData
                        }
                    }
                    countDownTimer.start()
                    shareNudgeTimer = countDownTimer
                }
            }
        }
    }

    // Reports the article as opened, but only for a loaded story that did not come from a preview.
    fun onArticleShown() {
        val newsDetailResult = newsDetailLiveData.value ?: return
        val newsDetail = newsDetailResult.dataOrNull()?.newsDetail ?: return
        if (newsDetail.meta.isFromPreview) {
            return
        }
        newsDetailTelemetry.articleOpened(newsDetail,
            newsDetailDeepLinkData.feedViewType,
            newsDetailDeepLinkData.templateID)
    }

    // Inside this function, markStoryReadUseCase without call parentheses refers to the injected
    // property, not to this function. It passes the story id, true, and the modified time in
    // milliseconds, or null when there is none.
    private fun markStoryReadUseCase(detail: NewsDetail) {
        val storyId = detail.storyId
        val lastModified = detail.modifiedTime
        viewModelScope.launch {
            markStoryReadUseCase.invoke(MarkStoryReadUseCase.Param(storyId,true,lastModified?.time))
        }
    }

    // compareAndSet(false, x) only moves the flag from false to x. A later refresh passing false
    // therefore never cancels a pending scroll-to-top request.
    fun refreshNewsDetail(shouldScrollToBlogTop : Boolean = false) {
        shouldScrollToFirstBlogItem.compareAndSet(false,shouldScrollToBlogTop)
        refreshTrigger.tryEmit(Unit)
    }

    // Builds the content telemetry for the loaded story. The publish time is formatted in UTC as
    // yyyy-MM-dd'T'HH:mm:ss; for example, epoch 0 becomes 1970-01-01T00:00:00. The current screen
    // is used as the source.
    private fun recordNewsDetailBookmarkIconClicked(
        detail: NewsDetail,
        isBookmarked: Boolean
    ) {
        val storyId = detail.storyId.toString()
        val category = detail.category?.nameEn
        val articleTitle = detail.header.title
        val authorName = detail.author?.text
        val publishTime= detail.publishTime
        val publishTimeString = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.ENGLISH
        ).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(publishTime.time)
        recordBookmarkClickEvent(
            ContentTelemetryData(
                storyId,
                "Text Article",
                category,
                articleTitle,
                authorName,
                null,
                publishTimeString,
            ),
            isBookmarked,
            screenInfo.current,
            detail.shareUri
        )
    }

    // Sends hyperlink telemetry only while a successful detail is loaded.
    fun onArticleHyperlinkClicked(hyperlinkMarkup: HyperlinkMarkup) {
        val newsDetailResult = newsDetailLiveData.value ?: return
        val newsDetail = newsDetailResult.dataOrNull()?.newsDetail ?: return
        newsDetailTelemetry.articleHyperlinkClicked(newsDetail, hyperlinkMarkup)
    }

    // Only image components produce an event; the carousel position does not change what is
    // reported.
    private fun onArticleCarouselClick(mediaComponent: MediaComponent, position: Int) {
        val newsDetailResult = newsDetailLiveData.value ?: return
        val newsDetail = newsDetailResult.dataOrNull()?.newsDetail ?: return
        if (mediaComponent is ImageUiComponent) {
            newsDetailTelemetry.articleImageClicked(newsDetail, mediaComponent)
        }
    }

    // Same rule as the carousel handler: only images are reported, and only while a detail is
    // loaded.
    private fun onArticleMediaClicked(mediaComponent: MediaComponent) {
        val newsDetailResult = newsDetailLiveData.value ?: return
        val newsDetail = newsDetailResult.dataOrNull()?.newsDetail ?: return
        if (mediaComponent is ImageUiComponent) {
            newsDetailTelemetry.articleImageClicked(newsDetail, mediaComponent)
        }
    }

    // Scroll tracking counts only for a loaded, non-preview story. Otherwise both positions reset
    // to 0. The story is marked read once, when all of these hold: the furthest scroll reaches the
    // configured percentage, there is no blocker prompt, the deprioritize-content flag is true,
    // and the blog is not live. Example: with a threshold of 50, reports of 30, 60 and 40 mark the
    // story read on the second call, and the maximum stays 60 afterwards.
    fun onArticleScrolled(verticalScrollPercentage: Int) {
        val newsDetail = newsDetailLiveData.value?.dataOrNull()?.takeIf {
            !it.newsDetail.meta.isFromPreview
        }
        if (newsDetail != null) {
            this.verticalScrollPercentage = verticalScrollPercentage
            maxVerticalScrollPercentage = max(maxVerticalScrollPercentage, verticalScrollPercentage)
            handleShareNudgeScrollDepthData(verticalScrollPercentage)
            val isBlockerPrompt = newsDetail.newsDetail.prompt?.hasBlockerPrompt ?: false
            // The feature flag value is cast to Boolean. Because the conditions are joined with
            // &&, it is only read once the scroll, read-state and prompt checks have passed.
            if (maxVerticalScrollPercentage >= readScrollQualifyPercentage && markStoryReadAlready.not() && isBlockerPrompt.not() && FeatureRegistry.resolve(RemoteConfigFlag.DeprioritizeContentEnableFlag) && (newsDetail.newsDetail.blog?.isLive != true)) {
                markStoryReadAlready = true
                markStoryReadUseCase(newsDetail.newsDetail)
            }
        } else {
            this.verticalScrollPercentage = 0
            maxVerticalScrollPercentage = 0
        }
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onArticleScrolled: isSuccess: ${newsDetail != null}"
                + ", verticalScrollPercentage: $verticalScrollPercentage"
                + ", maxVerticalScrollPercentage: $maxVerticalScrollPercentage")
        }
    }

    // Sends the story id straight from the deep link, so this works even before the detail has
    // loaded.
    fun onArticleImageCarouselScrolled(
        currentPosition: Int,
        scrollMethod: String
    ) {
        newsDetailTelemetry.articleImageCarouselScrolled(
            newsDetailDeepLinkData.storyId,
            currentPosition,
            scrollMethod,
        )
    }

    /**
     * Called when the article view is hidden.
     */
    fun onArticleHidden() {
        // The consumed event carries both the last reported and the furthest scroll percentage,
        // each 0 if the story never qualified for tracking.
        val newsDetailResult = newsDetailLiveData.value ?: return
        val newsDetail = newsDetailResult.dataOrNull()?.newsDetail ?: return
        newsDetailTelemetry.articleConsumed(
            newsDetail,
            verticalScrollPercentage,
            maxVerticalScrollPercentage,
            newsDetailDeepLinkData.feedViewType,
            newsDetailDeepLinkData.templateID
        )
    }

    // Reports the CTA label together with the current scroll position for the loaded story.
    fun trackLockedArticleCtaClicked(
        ctaText: String
    ) {
        val newsDetailResult = newsDetailLiveData.value ?: return
        val newsDetail = newsDetailResult.dataOrNull()?.newsDetail ?: return
        newsDetailTelemetry.lockedArticleCtaClicked(
            newsDetail,
            verticalScrollPercentage,
            newsDetailDeepLinkData.templateID,
            ctaText
        )
    }

    /**
     * Called when the next article view is shown.
     */
    fun onNextArticleShown() {
        val newsDetailResult = newsDetailLiveData.value ?: return
        val newsDetail = newsDetailResult.dataOrNull()?.newsDetail ?: return
        newsDetailTelemetry.nextArticleShown(newsDetail)
    }

    /**
     * Called when the next article view is hidden.
     */
    fun onNextArticleHidden() {
        val newsDetailResult = newsDetailLiveData.value ?: return
        val newsDetail = newsDetailResult.dataOrNull()?.newsDetail ?: return
        newsDetailTelemetry.nextArticleHidden(newsDetail, newsDetailDeepLinkData.feedViewType)
    }

    /**
     * Cancel all pending coroutines.
     */
    override fun onCleared() {
        // Child work is cancelled before the base class clears its own state.
        fetchDataJob?.cancel()
        mergeDataJob?.cancel()
        checkBlogUpdatesJob?.cancel()
        shareNudgeTimer?.cancel()
        super.onCleared()
    }

    // For an image header this uses the image url. For a video header it uses the thumbnail,
    // falling back to the video url. Any other media, or no media at all, gives null.
    private fun getPodcastThumbUrl(detail: NewsDetail): String? {
        val headerMedia = detail.header.media.firstOrNull()
        return when (headerMedia) {
            is ImageUiComponent -> headerMedia.url
            is VideoUiComponent -> headerMedia.thumbUrl
                ?: headerMedia.url
            else -> null
        }
    }

    // Same rules as the NewsDetail overload, applied to a next-article feed item's first header
    // media.
    private fun getPodcastThumbUrl(feedParsedDataModel: NewsFeedParsedDataModel): String? {
        val headerMedia = feedParsedDataModel.header.media.firstOrNull()
        return when (headerMedia) {
            is VideoUiComponent -> headerMedia.thumbUrl
                ?: headerMedia.url
            is ImageUiComponent -> headerMedia.url
            else -> null
        }
    }

    // Opens the mini podcast player only when a story is loaded and it has a podcast; the category
    // colour and display name may be null.
    fun handlePodcastClicked() {
        val detail = newsDetailLiveData.value?.dataOrNull()?.newsDetail
        val podcast = detail?.podcast ?: return
        _navigationLiveData.value = Event(
            PodcastMiniDeepLinkData(
                screenInfo.current,
                detail.storyId,
                detail.shareUri,
                detail.category?.displayName,
                detail.header.title,
                detail.header.slug,
                getPodcastThumbUrl(detail),
                podcast.url,
                detail.category?.color?.colorString,
                podcast.durationInSec,
            ).toDeepLinkAction()
        )
    }

    // Reports a live-blog refresh for the loaded story; it does nothing without one.
    fun trackBlogRefreshed() {
        val newsDetailResult = newsDetailLiveData.value ?: return
        val newsDetail = newsDetailResult.dataOrNull()?.newsDetail ?: return
        newsDetailTelemetry.liveBlogRefreshed(newsDetail)
    }

    // Builds share data for a next-article video preview. The thumbnail comes from the video's
    // smallThumbUrl, the content type is fixed to Video, publish time is formatted in UTC, and a
    // missing modified time is passed as null.
    private fun getPreviewShareDataNews(
        size: Size = NewsDetailFragment.IMAGE_SIZE_DETAIL,
        shareUtm: String = "NEWS",
        shareSource: String = "Next Article Section",
        feedParsedDataModel: NewsFeedParsedDataModel,
        videoComponent: VideoUiComponent
    ): ShareDataNews {

        return ShareDataNews(
            feedParsedDataModel.header.title,
            feedParsedDataModel.shareUri,
            videoComponent.smallThumbUrl,
            feedParsedDataModel.categoryId,
            feedParsedDataModel.categoryDisplayName,
            feedParsedDataModel.categoryName,
            feedParsedDataModel.categoryImg,
            size,
            shareUtm,
            shareSource,
            feedParsedDataModel.storyId.toString(),
            feedParsedDataModel.header.title,
            null,
            "Video",
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.ENGLISH
            ).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(feedParsedDataModel.publishTime),
            feedParsedDataModel.templateType,
            videoComponent.duration,
            videoComponent.caption,
            feedParsedDataModel.sectionCatName,
            getModifiedTimeinFormat(feedParsedDataModel.modifiedTime)
        )
    }

    // Returns null for a null date. Otherwise it formats in UTC with the same pattern as the
    // publish time.
    private fun getModifiedTimeinFormat(
        modifiedTime: Date?
    ): String? {
        return modifiedTime?.let {
            val simpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.ENGLISH
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }
            simpleDateFormat.format(modifiedTime.time)
        }
    }

    // Asks for a category deep link one article depth deeper than the current screen, with the
    // clicked position. A navigation is posted only on Success.
    fun handleCategoryClicked(
        position: Int,
        newsFeedParsedDataModel: NewsFeedParsedDataModel
    ) {
        viewModelScope.launch {
            val result = categoryDeepLinkUseCase(
                CategoryDeepLinkUseCase.Parameter(
                    position,
                    newsFeedParsedDataModel,
                    "Next Article Section"
                )
            )
            if (result is Result.Success) {
                _navigationLiveData.value = Event(result.data)
            }
        }
    }

    // Returns quietly when no merged data or feedback is present. The update's position indexes
    // the feedback questions directly. A disabled question goes to showFeedbackChangeDialog so the
    // view can confirm first; any other question is updated straight away.
    fun onFeedbackUpdate(feedbackUpdateInfo: FeedbackUpdateInfo) {
        val newsDetail: NewsDetailUiData = _data.value?.dataOrNull() ?: return
        val feedbackData: DataItem.FeedbackDataComponent = _feedbackLiveData.value?.dataOrNull() ?: return
        if (feedbackData.feedbackWidget.questions[feedbackUpdateInfo.responseUpdatedInfo.position].isDisabled) {
            showFeedbackChangeDialog(feedbackUpdateInfo)
        } else {
            updateFeedbackComponent(feedbackUpdateInfo)
        }
    }

    // Each successful emission stores the new feedback, merges again, sends submission telemetry
    // and raises the completion toast event, in that order.
    fun updateFeedbackComponent(feedbackUpdateInfo: FeedbackUpdateInfo) {
        val newsDetail: NewsDetailUiData = _data.value?.dataOrNull() ?: return
        viewModelScope.launch {
            val feedbackData: DataItem.FeedbackDataComponent = _feedbackLiveData.value?.dataOrNull() ?: return@launch
            feedbackUpdateUseCase(
                FeedbackUpdateUseCase.Params(
                    feedbackData,
                    feedbackUpdateInfo.responseUpdatedInfo.position,
                    feedbackUpdateInfo.responseUpdatedInfo.updatedValue
                )
            ).collect { result ->
                if (result is Result.Success) {
                    _feedbackLiveData.value = Result.Success(result.data.feedbackDataComponent)
                    mergeData()
                    submitFeedback(feedbackUpdateInfo)
                    showFeedbackCompleteToast()
                }
            }
        }
    }

    // Telemetry carries the question id, the question text and the new value for the loaded story.
    private fun submitFeedback(feedbackUpdateInfo: FeedbackUpdateInfo) {
        val newsDetail = newsDetailLiveData.value?.dataOrNull()?.newsDetail ?: return
        val responseUpdatedInfo = feedbackUpdateInfo.responseUpdatedInfo
        val question = responseUpdatedInfo.question
        newsDetailTelemetry.contentFeedbackSubmitted(
            newsDetail,
            question.qid,
            question.question,
            responseUpdatedInfo.updatedValue
        )
    }

    // Builds the preview deep link from current share data. The media click is reported only after
    // the link succeeds, and just before navigation.
    fun handleMediaItemClicked(
        mediaUiComponent: MediaComponent,
        imageSize: Size,
        shareType: String,
        source: String
    ) {
        viewModelScope.launch {
            val result = mediaPreviewDeepLinkUseCase(PreviewDeepLinkData.MediaPreviewDeepLinkData(
                mediaUiComponent,
                getShareDataNews(imageSize, shareType, source)
            ))
            if (result is Result.Success) {
                onArticleMediaClicked(mediaUiComponent)
                _navigationLiveData.value = Event(result.data)
            }
        }
    }

    // Same flow as handleMediaItemClicked, with the carousel position passed into the deep link as
    // well. The debug log is built only when a logging tree exists.
    fun handleCarouselItemClicked(
        carouselItemPosition: Int,
        mediaUiComponent: MediaComponent,
        imageSize: Size,
        shareType: String,
        source: String
    ) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "handleCarouselItemClicked carouselItemPosition->$carouselItemPosition"
                + ", mediaUiComponent- > $mediaUiComponent"
                + ",shareType->$shareType"
                + ", source ->$source"
                + ", imageSize->$imageSize")
        }
        viewModelScope.launch {
            val result = mediaPreviewDeepLinkUseCase(PreviewDeepLinkData.CarouselMediaPreviewDeepLinkData(
                mediaUiComponent,
                getShareDataNews(imageSize, shareType, source),
                carouselItemPosition
            ))
            if (result is Result.Success) {
                onArticleCarouselClick(mediaUiComponent, carouselItemPosition)
                _navigationLiveData.value = Event(result.data)
            }
        }
    }

    // Only a feed item whose first header media is a video opens a preview; anything else returns
    // without effect.
    fun onMediaPreviewFeedClicked(newsFeedParsedDataModel: NewsFeedParsedDataModel) {
        viewModelScope.launch {
            val videoComponent =
                newsFeedParsedDataModel.header.media.firstOrNull() as? VideoUiComponent ?: return@launch
            val result = mediaPreviewDeepLinkUseCase(PreviewDeepLinkData.MediaPreviewDeepLinkData(
                videoComponent,
                getPreviewShareDataNews(
                    feedParsedDataModel = newsFeedParsedDataModel,
                    videoComponent = videoComponent
                )
            ))
            if (result is Result.Success) {
                _navigationLiveData.value = Event(result.data)
            }
        }
    }

    // The bookmark applies to the given storyId, but telemetry describes the loaded story. Nothing
    // happens at all when no detail is loaded.
    fun onNewsDetailBookmarkIconClicked(storyId : Long, isBookmarked: Boolean, source : String){
        val clickEventTimestamp = System.currentTimeMillis()
        val newsDetail = newsDetailLiveData.value?.dataOrNull()?.newsDetail ?: return
        handleBookmarkIconClicked(
            storyId = storyId,
            isBookmarked = isBookmarked,
            entityType = "story",
            clickTimeStamp = clickEventTimestamp
        )

        recordNewsDetailBookmarkIconClicked(
            newsDetail,
            isBookmarked
        )
    }
    // Overload for a next-article feed item. It does not need a loaded detail, and it records
    // telemetry from the feed item with Next Article Section as the source.
    fun onNextArticleBookmarkIconClicked(isBookmarked: Boolean, newsFeedParsedDataModel: NewsFeedParsedDataModel, itemAdapterPosition: Int) {
        val clickEventTimestamp = System.currentTimeMillis()
        handleBookmarkIconClicked(
            storyId = newsFeedParsedDataModel.storyId,
            position = itemAdapterPosition,
            isBookmarked = isBookmarked,
            entityType = "story",
            clickTimeStamp = clickEventTimestamp
        )

        // record event
        recordBookmarkClickEvent(
            newsFeedParsedDataModel.toContentTelemetryData("Text Article"),
            isBookmarked,
            "Next Article Section",
            newsFeedParsedDataModel.shareUri
        )
    }

    // The arguments follow handleBookmarkIconClicked's parameter order: position, isBookmarked,
    // storyId, entityType, clickTimeStamp. Telemetry is recorded for the loaded story.
    fun onNextArticleBookmarkIconClicked(storyId : Long, isBookmarked: Boolean, position : Int? = null){
        val clickEventTimestamp = System.currentTimeMillis()
        val newsDetail = newsDetailLiveData.value?.dataOrNull()?.newsDetail ?: return
        handleBookmarkIconClicked(
            position,
            isBookmarked,
            storyId,
            "story",
            clickEventTimestamp
        )
        recordNewsDetailBookmarkIconClicked(
            newsDetail,
            isBookmarked
        )
    }

    // The clicked index is found by identity (===) among feed items only, so it counts
    // next-article rows, not all rows. Example: for [content, content, feed A, feed B], clicking B
    // gives 1. The index is -1 when there is no data or no match. The source story id becomes null
    // if it is not numeric.
    fun handleNewsFeedClicked(newsFeedParsedDataModel: NewsFeedParsedDataModel) {
        viewModelScope.launch {
            val detail = uiData.value?.dataOrNull()
            val clickedItemPosition = detail?.dataItems
                ?.asSequence()
                ?.filterIsInstance<DataItem.FeedDataComponent>()
                ?.indexOfFirst { it.feed === newsFeedParsedDataModel }
                ?: -1
            val result = openNewsDetailUseCase(
                OpenNewsDetailUseCase.Param(
                    clickedItemPosition,
                    newsFeedParsedDataModel,
                    "Next Article Section",
                    newsDetailDeepLinkData.articleDepth.plus(1),
                    newsDetailDeepLinkData.storyId.toLongOrNull(),
                    null,
                )
            )
            if (result is Result.Success) {
                _navigationToDetailLiveData.value = Event(result.data)
            }
        }
    }

    // The !! relies on _newsFeedShareState having been created with a non-null default value.
    fun handleNewsFeedShareIconClicked(newsFeedParsedDataModel: NewsFeedParsedDataModel) {
        _newsFeedShareState.value = _newsFeedShareState.value!!.copy(
            navigateToShare = Event(newsShareUseCase(newsFeedParsedDataModel))
        )
    }

    // Feed-item variant of the podcast handler. The position is not sent, and nothing happens
    // without a podcast.
    fun handlePodcastClicked(
        position: Int,
        newsFeedParsedDataModel: NewsFeedParsedDataModel,
    ) {
        val podcast = newsFeedParsedDataModel.podcast ?: return
        _navigationLiveData.value = Event(
            PodcastMiniDeepLinkData(
                screenInfo.current,
                newsFeedParsedDataModel.storyId,
                newsFeedParsedDataModel.shareUri,
                newsFeedParsedDataModel.categoryDisplayName,
                newsFeedParsedDataModel.header.title,
                newsFeedParsedDataModel.header.slug,
                getPodcastThumbUrl(newsFeedParsedDataModel),
                podcast.url,
                newsFeedParsedDataModel.categoryColor?.colorString,
                podcast.durationInSec,
            ).toDeepLinkAction()
        )
    }

    // Each call replaces the previous merge job. The launched coroutine reads the LiveData values
    // when it runs, so it always merges the latest sources. Feedback is merged first and next
    // articles are added on top of that result. Nothing is published until the base UI data
    // exists.
    private suspend fun mergeData() {
        mergeDataJob?.cancel()
        mergeDataJob = viewModelScope.launch {
            val newsDetailData: Result<NewsDetailUiData> = _newsDetailDataLiveData.value
                ?: return@launch
            _data.value = newsDetailData
                .mergeFeedback()
                .mergeNextArticle()
        }
    }

    // Returns the input unchanged when there is no feedback, when the input is not a Success, or
    // when the story has a BLOCKER prompt. A null merge result also keeps the input.
    private suspend fun Result<NewsDetailUiData>.mergeFeedback(): Result<NewsDetailUiData> {
        val feedback: DataItem.FeedbackDataComponent = _feedbackLiveData.value?.dataOrNull() ?: return this
        val newsDetail: NewsDetailUiData = dataOrNull() ?: return this
        if (newsDetail.prompt?.viewType == "BLOCKER") {
            return this
        }
        val result = feedbackMergeUseCase(
            FeedbackMergeUseCase.Params(
                feedback,
                newsDetail
            )
        )
        return result ?: this
    }

    // Returns the input unchanged when next articles or detail data are missing. The ratio is
    // refreshed from the merged result before it is returned.
    private suspend fun Result<NewsDetailUiData>.mergeNextArticle(): Result<NewsDetailUiData> {
        val nextArticle = _nextArticleLiveData.value?.dataOrNull() ?: return this
        val newsDetail = dataOrNull() ?: return this

        val newsItem = nextArticleMergeUseCase(
            NextArticleMergeUseCase.Params(
                newsDetail,
                nextArticle
            )
        )
        updateContentToNextArticleRatio(newsItem)
        return newsItem ?: this
    }

    /**
     * Updates the ratio of article content items to all items in the list.
     * @param newsDetail the news detail data
     */
    private fun updateContentToNextArticleRatio(newsDetail: Result<NewsDetailUiData>?) {
        // Counts content items as everything that is not a FeedDataComponent; a null or
        // non-Success merge leaves the ratio unchanged.
        val dataItems = newsDetail?.dataOrNull()?.dataItems ?: return
        val contentCount = dataItems.asSequence().filter { it !is DataItem.FeedDataComponent }.count()
        val size = dataItems.size
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "contentToNextArticleRatio contentCount:$contentCount, size: $size")
        }
        contentToNextArticleRatio = contentCount.toFloat() / size
    }

    // Prefixes the title with the slug when one exists. Example: slug X and title Y give X: Y; an
    // empty or null slug leaves Y.
    fun onSuggestionClicked() {
        val newsDetail = newsDetailLiveData.value?.dataOrNull()?.newsDetail ?: return
        var storyTitle = newsDetail.header.title
        val slug = newsDetail.header.slug
        if (slug.isNullOrEmpty().not()) {
            storyTitle = "$slug: $storyTitle"
        }
        contentFeedbackData(newsDetailDeepLinkData.storyId, storyTitle)
    }

    // Publishes the email data only on Success, using copy so other pending share-state events are
    // kept.
    private fun contentFeedbackData(contentId: String, newsTitle: String) {
        viewModelScope.launch {
            val result = contentFeedbackDataUseCase(ContentFeedbackEmailRequestData(contentId,newsTitle))
            if (result is Result.Success) {
                _newsFeedShareState.value = _newsFeedShareState.value!!.copy(
                    contentFeedbackData = Event(ContentFeedbackEmailData(contentId, result.data))
                )
            }
        }
    }

    // Reports that the feedback email was shared for the given content id.
    fun contentFeedbackEmailEvent(contentId : String){
        newsDetailTelemetry.feedbackSharedEvent(contentId)
    }

    // Passes the loaded detail to the share use case, or null when none is loaded, together with
    // the deep-link data; it returns whatever the use case builds.
    fun getShareDataNews(
        imageSize: Size,
        shareType: String,
        source: String
    ): ShareDataNews {
        return newsDetailShareUseCase(
            ShareInfo(
                imageSize,
                shareType,
                source,
                newsDetailLiveData.value?.dataOrNull()?.newsDetail,
                newsDetailDeepLinkData
            )
        )
    }

    // Hands the pending update to the view. The view is expected to confirm it and then call
    // updateFeedbackComponent.
    private fun showFeedbackChangeDialog(feedbackUpdateInfo: FeedbackUpdateInfo) {
        _newsFeedShareState.value = _newsFeedShareState.value!!.copy(
            feedbackChangeEvent = Event(feedbackUpdateInfo)
        )
    }

    // Raised after each successful feedback update in updateFeedbackComponent.
    private fun showFeedbackCompleteToast(){
        _newsFeedShareState.value = _newsFeedShareState.value!!.copy(
            feedbackCompleteEvent = Event(true)
        )
    }

    // bookmark functions
    /**
     * Handle LiveData change for bookmark and show UI after api success
     * or re-trigger login flow or show no internet state
     * */
    private fun handleBookmarkIconClicked(
        position: Int? = null,
        isBookmarked: Boolean,
        storyId: Long,
        entityType: String,
        clickTimeStamp : Long
    ) {
        // Runs the bookmark request and maps each status to a UI reaction. An Error result raises
        // newsDetailActivityFailedEvent, and any other status does nothing.
        viewModelScope.launch {
            val result = bookmarkUseCase(
                BookmarkUseCase.Param(
                    storyId = storyId,
                    entityType = entityType,
                    isBookmarked = isBookmarked,
                    clickTime = clickTimeStamp
                )
            )
            if (result is Result.Success) {
                when(result.data){
                    // A success message is shown only when a bookmark is added; removing one shows
                    // nothing.
                    SUCCESS -> {
                        if (isBookmarked) _newsFeedShareState.value =
                            _newsFeedShareState.value?.copy(
                                showBookmarkSuccessMessage = Event(
                                    isBookmarked
                                )
                            )
                    }

                    // Posts a login flow with the bookmark intro message, sourced from the current
                    // screen.
                    LOGIN_FLOW -> _navigationLiveData.value =
                        Event(
                            LoginFlowControllerDeepLinkData(
                                source = screenInfo.current,
                                loginMessage = appContext.getString(R.string.label_login_intro_bookmark),
                            ).toDeepLinkAction()
                        )

                    // Carries the position and the requested state so the view can react to the
                    // item that was tapped.
                    NO_INTERNET -> {
                        _newsFeedShareState.value =
                            _newsFeedShareState.value?.copy(
                                bookmarkNoInternetState = Event(BookmarkNoInternetState(position ?: -1, isBookmarked))
                            )
                    }

                    else -> Unit
                }
            } else if (result is Result.Error) {
                // Stores the whole Error result as the failure event.
                _newsFeedShareState.value = _newsFeedShareState.value!!.copy(
                    newsDetailActivityFailedEvent = Event(result)
                )
            }
        }
    }
    // Sends bookmark telemetry for the item, its source screen and its share link.
    private fun recordBookmarkClickEvent(
        contentTelemetryData: ContentTelemetryData,
        isBookmarked: Boolean,
        source : String,
        shareUri : String?
    ) {
        bookmarkTelemetry.trackContentSaved(
            isBookmarked,
            source,
            contentTelemetryData,
            shareUri
        )
    }

    // Reading and clearing the flag together means one scroll-to-top event per requested refresh.
    fun checkIfBlogScrollingRequired() {
        if(shouldScrollToFirstBlogItem.get()) {
            shouldScrollToFirstBlogItem.compareAndSet(true,false)
            _scrollToTopBlogLiveData.value = Event(true)
        }
    }

    // Maps the stored article font size to its text style
    private fun getStyle(fontSize: Int):Int {
        // Maps stored size 2 to Medium and 3 to Large; every other value, including 1, falls back
        // to Default.
        return when(fontSize){
            2 -> R.style.Font_Medium
            3 -> R.style.Font_Large
            else -> R.style.Font_Default
        }
    }

    // Synchronous read of the current font size, usable before fontStyle has emitted.
    fun getFontStyleRes(): Int {
        return getStyle(articleFontRepository.fontSize)
    }

    // Records the executed state for the story in its own coroutine; the caller does not wait for
    // it.
    fun markPromptExecuted(storyId: Long, isExecuted: Boolean) {
        viewModelScope.launch {
            markMeteredPaywallPromptUseCase(MarkMeteredPaywallPromptUseCase.Params(storyId, isExecuted))
        }
    }

    // Takes the feedback component from the merged list, so a story whose feedback was not merged
    // saves nothing. It persists the questions with a timestamp when the component differs from
    // the last saved one. lastSavedFeedbackValue is updated only after the persist call returns.
    fun saveFeedback() {
        val data = _data.value?.dataOrNull() ?: return
        val feedBackDataComponent =
            data.dataItems.firstOrNull { it is DataItem.FeedbackDataComponent }
                ?: return
        if (lastSavedFeedbackValue == feedBackDataComponent) return
        viewModelScope.launch {
            feedbackPersistUseCase(
                FeedbackPersistUseCase.Params(
                    newsDetailDeepLinkData.storyId.toLong(),
                    "Text Article",
                    (feedBackDataComponent as DataItem.FeedbackDataComponent).feedbackWidget.questions.map {
                        Question(it.qid, it.question, it.value)
                    }, System.currentTimeMillis()
                )
            )
            lastSavedFeedbackValue = feedBackDataComponent as DataItem.FeedbackDataComponent
        }
    }
    // Sends remaining stories, meter limit and meter end date when stats are present; null stats
    // do nothing.
    private fun trackPaywallStatsIfAny(stats: PaywallStatsData?) {
        stats?.let {
            SubscriptionTracker.trackMeterInfo(
                remainingMeterCount = it.remainingStories,
                totalMeterCount = it.meterLimit,
                meterEndDate = it.meterEndDate
            )
        }
    }

    // The id joins the story id and the category id with a space; an absent category id prints as
    // null.
    private fun trackLoadingErrorEvent(error: String) {
        val id = "${newsDetailDeepLinkData.storyId} ${newsDetailDeepLinkData.catId}"
        newsDetailTelemetry.trackLoadingErrorEvent(error,id)
    }

    // Uses the same id format as the loading-error event.
    private fun trackLoadingErrorRetriedEvent() {
        val id = "${newsDetailDeepLinkData.storyId} ${newsDetailDeepLinkData.catId}"
        newsDetailTelemetry.trackLoadingErrorRetriedEvent(id)
    }
    // Restarts all three loads and reports the retry.
    fun retry() {
        fetchNewsDetailData()
        trackLoadingErrorRetriedEvent()
    }

    // region Blog update
    private fun startBlogUpdateCheckJob() {
        // Cancels any running check before starting another. Blog ids and the refresh token are
        // read from the current detail when the new job starts, and an empty list is sent when
        // there are no updates.
        checkBlogUpdatesJob?.cancelIfActive()
        checkBlogUpdatesJob = viewModelScope.launch {
            val newsDetailInfo = _newsDetailData.value?.dataOrNull()
            val blogIdList = newsDetailInfo?.newsDetail?.blog?.updates?.data?.map { it.blogId } ?: emptyList()
            val refreshToken = newsDetailInfo?.newsDetail?.storyRefreshToken
            checkBlogUpdatesUseCase(
                CheckBlogUpdatesUseCase.Params(
                    newsDetailDeepLinkData.storyId.toLong(),
                    refreshToken,
                    blogIdList
                )
            ).collect { result ->
                if (result is Result.Success) {
                    // Each successful check posts a one-shot Int event; errors post nothing.
                    _blogUpdateLiveData.value = Event(result.data)
                }
            }
        }
    }

    // Cancels polling but keeps the job reference, so enableBlogAutoRefresh can still restart it
    // later.
    private fun endBlogUpdateCheckJob() {
        checkBlogUpdatesJob?.cancel()
    }

    // Does nothing unless a check job has been created before, that is, after a live blog has
    // loaded. Enabling restarts polling with current data; disabling cancels it.
    fun enableBlogAutoRefresh(enable: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "BlogX : enableBlogAutoRefresh $enable")
        }
        checkBlogUpdatesJob?.run {
            if (enable) startBlogUpdateCheckJob() else endBlogUpdateCheckJob()
        }
    }
    //endregion
}
