/*
 * Runs the bookmarks screen by building a paged feed read from the local store, whose boundary
 * callback loads more from the network. It exposes that feed as LiveData along with network state,
 * screen state, one-shot navigation events and premium status. Init records the screen opening and
 * starts two collectors, one of which reshapes network state into networkState and loadStates. The
 * click methods launch use cases in viewModelScope and write the outcomes into screenState or
 * messageEvents. The handler classes in this package also write to messageEvents, through the
 * internal messageEventData.
 */
package bookmark.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.Listing
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.bookmark.domain.BookmarkMainUseCase
import app.bookmark.domain.BookmarkUseCase
import app.bookmark.repository.ClearLiveDataAction
import app.bookmark.repository.FeedBoundaryCallbackLambda
import app.bookmark.repository.FeedLiveDataMapper
import app.bookmark.repository.RetryFailedAction
import app.bookmark.usecase.BookmarkFeedUseCase
import app.deeplink6.Openable
import app.network.result.DataNotFoundException
import app.network.result.NetworkState
import app.network.result.Result
import app.premium.ObservePremiumActiveUseCase
import app.bookmark.status.UpdateBookmarkReadStatusUseCase
import app.ui.base.ScreenInfo
import event.Event
import bookmark.data.BookmarkFeedItemMapper
import bookmark.feed.data.BookmarkFeedBoundaryCallback
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.ktx.toContentTelemetryData
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tracking.NavigationHelper

/**
 * bookmarkFeedUseCase and isPremiumActiveUserDataFlowUseCase are plain constructor parameters,
 * read only while the properties are initialised and not kept as fields.
 */
internal class BookmarkViewModel(
    bookmarkFeedUseCase: BookmarkFeedUseCase,
    private val openNewsDetailUseCase: OpenNewsDetailUseCase,
    private val bookmarkUseCase: BookmarkUseCase,
    val categoryDeepLinkUseCase: CategoryDeepLinkUseCase,
    private val newsShareUseCase: NewsShareUseCase,
    private val bookmarkTelemetry: BookmarkTelemetry,
    val updateBookmarkReadStateUseCase: UpdateBookmarkReadStatusUseCase,
    val mediaPreviewDeepLinkUseCase: MediaPreviewDeepLinkUseCase,
    isPremiumActiveUserDataFlowUseCase: ObservePremiumActiveUseCase,
) : ViewModel() {

    // Paged bookmark feed from the local store, with a boundary callback for network loads
    internal val feedListing: Listing<FeedItem> = run {
        val repository = bookmarkFeedUseCase.bookmarkFeedRepository
        // The callback shares the repository, its local data source and its dispatcher, and is
        // given viewModelScope, which is cancelled when the ViewModel is cleared.
        val boundaryCallback = BookmarkFeedBoundaryCallback(
            repository,
            repository.feedPersistentDataSource,
            { FeedBoundaryCallbackLambda(repository, -3L)(it).orEmpty() },
            viewModelScope,
            repository.ioCoroutineDispatcher
        )
        // Each value set on refreshTrigger makes switchMap call FeedLiveDataMapper again and
        // switch refreshState to the LiveData it returns; ClearLiveDataAction is the only holder
        // of the trigger.
        val refreshTrigger = MutableLiveData<Unit?>()
        val refreshState = refreshTrigger.switchMap { FeedLiveDataMapper(repository).apply(Unit) }.asFlow()
        val localDataSource = repository.feedPersistentDataSource
        // Rows are selected by the keys of feedItemTypes and turned into FeedItem values by
        // BookmarkFeedItemMapper before paging.
        val dataSourceFactory = localDataSource.bookmarkFeedScreenInfoDao
            .getFeedByCategory(ArrayList(localDataSource.supportedFeedItemTypes.map { it.key }))
            .map(BookmarkFeedItemMapper(localDataSource))
        // With placeholders off, the list only holds items that are already loaded, fetched 500 at
        // a time.
        val config = PagedList.Config.Builder().setPageSize(500).setEnablePlaceholders(false).build()
        val pagedList = dataSourceFactory.toLiveData(config, boundaryCallback = boundaryCallback).asFlow()
        Listing(
            pagedList,
            boundaryCallback.networkStatus,
            refreshState,
            ClearLiveDataAction(refreshTrigger),
            RetryFailedAction(boundaryCallback)
        )
    }

    private val networkStateData = MutableLiveData<NetworkState>()
    val networkState = networkStateData

    /**
     * The paged flow is turned back into LiveData in viewModelScope's context, so collection stops
     * when the ViewModel is cleared.
     */
    val pagedList = feedListing.pagedList.asLiveData(viewModelScope.coroutineContext)

    private val screenStateData = MutableLiveData(FeedUiState())
    val screenState = screenStateData

    internal val messageEventData = MutableLiveData<Event<Openable>>()
    val messageEvents = messageEventData

    private val loadStateData = MutableLiveData<FeedEvent>()
    val loadStates = loadStateData

    /**
     * distinctUntilChanged keeps observers from being notified again when an equal Result is
     * emitted twice in a row.
     */
    val isPremiumActiveUser: LiveData<Result<Boolean>> =
        isPremiumActiveUserDataFlowUseCase(Unit)
            .asLiveData(viewModelScope.coroutineContext)
            .distinctUntilChanged()

    init {
        // This sits in init, so it fires once per ViewModel instance and not on every observer
        // attach.
        bookmarkTelemetry.trackScreenOpen()
        // Each collector gets its own coroutine, so a collection that keeps suspending cannot hold
        // up the other.
        viewModelScope.launch {
            networkStateFlowCollect()
        }
        viewModelScope.launch {
            feedListing.refreshState.let {
                NavigationHelper.handleRefreshState(it)
            }
        }
    }

    private suspend fun networkStateFlowCollect() {

        // A NetworkStateError whose throwable is DataNotFoundException sets loadStates to
        // Dismissed and reaches networkState as IdleNetworkState. Any other state, other errors
        // included, sets Accepted and passes through unchanged. LiveData.value is set directly,
        // which works because viewModelScope runs on the main thread.
        feedListing.networkState
            .map { networkState ->
                if (
                    networkState is NetworkState.NetworkStateError &&
                    networkState.throwable is DataNotFoundException
                ) {
                    loadStateData.value = FeedEvent.Dismissed
                    NetworkState.IdleNetworkState
                } else {
                    loadStateData.value = FeedEvent.Accepted
                    networkState
                }
            }
            .collect { networkStateData.value = it }
    }

    fun handleBookmarkIconClicked(
        position: Int,
        isBookmarked: Boolean,
        newsFeedParsedDataModel: NewsFeedParsedDataModel,
        screenInfo: ScreenInfo
    ) {
        val storyId = newsFeedParsedDataModel.storyId
        // The time is taken before launch, so it records the tap and not the moment the coroutine
        // runs.
        val clickTime = System.currentTimeMillis()

        viewModelScope.launch {
            when (val result = bookmarkUseCase(
                param = BookmarkUseCase.Param(
                    storyId = storyId,
                    entityType = "story",
                    isBookmarked = isBookmarked,
                    clickTime = clickTime
                )
            )) {
                is Result.Success -> {
                    // Only the NO_INTERNET success changes screen state, passing position and
                    // isBookmarked so the UI can act on that row. Every other success result
                    // leaves the state as it is.
                    if (result.data == BookmarkMainUseCase.ExecuteResult.NO_INTERNET) {
                        screenStateData.value = screenStateData.value!!.copy(
                            bookmarkNoInternetState = Event(
                                BookmarkNoInternetState(
                                    position,
                                    isBookmarked
                                )
                            )
                        )
                    }
                }

                is Result.Error -> {
                    // On error the screen state gets a markBookmarkIconSelected event.
                    screenStateData.value = screenStateData.value!!.copy(
                        markBookmarkIconSelected = Event(Unit)
                    )
                }

                else -> {}
            }
            // Telemetry runs after either branch and sends the isBookmarked value that was passed
            // in, whatever the use case returned.
            bookmarkTelemetry.trackContentSaved(
                isSaved = isBookmarked,
                source = screenInfo.current,
                data = newsFeedParsedDataModel.toContentTelemetryData("Text Article"),
                url = newsFeedParsedDataModel.shareUri
            )
        }
    }

    fun handleNewsClicked(
        position: Int,
        newsFeedParsedDataModel: NewsFeedParsedDataModel,
        screenInfo: ScreenInfo,
        subSource: String?
    ) {
        viewModelScope.launch {
            val openNewsDetailParam = OpenNewsDetailUseCase.Param(
                position = position,
                newsFeedParsedDataModel = newsFeedParsedDataModel,
                source = screenInfo.current,
                subSource = subSource
            )
            // Only a success emits an Openable event; any other result is dropped without notice.
            when (val result = openNewsDetailUseCase(openNewsDetailParam)) {
                is Result.Success -> {
                    messageEventData.value = Event(result.data)
                }

                else -> {}
            }
        }
    }
}
