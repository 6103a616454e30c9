/*
 * Loads the story grid for one category item and turns card taps into navigation events.
 * Construction starts a fetch keyed by the item's id and logs a series page-open telemetry event.
 * Each fetch collects the use case's flow with a StoriesCollector, which writes stories, network
 * state and pull-to-refresh state back into the internal mutable LiveData fields below. Taps log
 * telemetry, then resolve a deep link in a coroutine and post it as a one-shot Event.
 */
package app.categorygrid

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.grid.data.domain.BaseStoriesFetchUseCase
import com.valbeto.libraries.newscommonmodels.grid.telemetry.CategoryGridTelemetry
import app.deeplink6.Openable
import event.Event
import app.serialization2.FeedItem2
import kotlinx.coroutines.launch
import timber.log.Timber
import app.network.result.NetworkState
import app.update.unwrap
import branchlink.BranchDeepLinkProcessor

open class CategoryGridViewModel2(
    private val fetchUseCase: BaseStoriesFetchUseCase,
    private val openSubCategoryPageDeepLinkUseCase: OpenSubCategoryPageDeepLinkUseCase,
    private val deepLinkData: FeedItem2,
    private val categoryGridTelemetry: CategoryGridTelemetry,
) : ViewModel() {
    /**
     * Internal rather than private so StoriesCollector can post into it, while the UI only sees
     * the read-only LiveData getters.
     */
    internal val _storiesLiveData = MutableLiveData<List<NewsFeedParsedDataModel>>()
    private val _navigationLiveData = MutableLiveData<Event<Openable>>()
    internal val _networkStateLiveData = MutableLiveData<NetworkState>()
    /**
     * Seeded with a default state because StoriesCollector reads the current value with a non-null
     * assertion before copying it.
     */
    internal val _newsGridFeedUiState = MutableLiveData(NewsGridFeedUiState())

    init {
        // The log message is built only when Timber reports at least one tree.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "BaseGridViewModel init -> $deepLinkData")
        }
        // The first load passes false, so it never raises the pull-to-refresh flag.
        fetchCategories(isRefreshInvolved = false)
        categoryGridTelemetry.trackSeriesPageOpen(
            source = deepLinkData.source,
            category = BranchDeepLinkProcessor.sanitizeSource(deepLinkData.deepLink),
        )
    }

    private fun fetchCategories(isRefreshInvolved: Boolean) {
        // Each call launches its own collection in viewModelScope, and earlier collections are not
        // cancelled by it.
        viewModelScope.launch {
            fetchUseCase(deepLinkData.id)
                .collect(StoriesCollector(this@CategoryGridViewModel2, isRefreshInvolved))
        }
    }

    val navigationLiveData: LiveData<Event<Openable>>
        get() = _navigationLiveData

    val networkStateLiveData: LiveData<NetworkState>
        get() = _networkStateLiveData

    val newsGridFeedUiState : LiveData<NewsGridFeedUiState>
        get() = _newsGridFeedUiState

    val storiesLiveData: LiveData<List<NewsFeedParsedDataModel>>
        get() = _storiesLiveData

    fun onItemClicked(position: Int, dataItem: NewsFeedParsedDataModel) {
        // A missing title is reported as an empty series name.
        categoryGridTelemetry.trackSeriesCardClick(
            source = deepLinkData.source,
            index = position,
            title = deepLinkData.title ?: "",
            categoryId = dataItem.categoryId,
            slug = dataItem.categoryName,
        )
        viewModelScope.launch {
            // Navigation is posted only when unwrap yields a non-null Openable, and the Event
            // wrapper lets observers consume it once.
            openSubCategoryPageDeepLinkUseCase(dataItem).unwrap<Openable>()?.let { data ->
                _navigationLiveData.postValue(Event(data))
            }
        }
    }

    fun refresh(isRefreshInvolved: Boolean) {
        fetchCategories(isRefreshInvolved = isRefreshInvolved)
    }

    /**
     * Unlike refresh, retry always passes false, so it never triggers the pull-to-refresh
     * indicator.
     */
    fun retry() {
        fetchCategories(isRefreshInvolved = false)
    }
}
