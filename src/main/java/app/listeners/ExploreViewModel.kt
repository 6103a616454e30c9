/*
 * Drives the explore screen. A refresh channel loads the full list through a use case, and a query
 * channel supplies search text; the two are combined into one LiveData of results. The view model
 * also exposes a loading flag, a one-shot click event holding the deep-link target, and search
 * analytics. Nothing is emitted until both sources have a value, so init sends the first refresh.
 */
package app.listeners

import analytics.EventLogger
import analytics.EventLogger.Companion.logEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.deeplink6.Openable
import event.Event
import app.explore.ExploreDataFlowUseCase
import app.explore.ExploreDeepLinkUseCase
import app.explore.SearchExploreDataUseCase
import app.network.result.Result
import com.valbeto.features.explore.data.repository.ExploreData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class ExploreViewModel constructor(
    private val exploreDataListUseCase: ExploreDataFlowUseCase,
    private val exploreDataListSearchUseCase: SearchExploreDataUseCase,
    private val exploreDataDeeplinkUseCase: ExploreDeepLinkUseCase,
    private val exploreFeedTelemetry: EventLogger
) : ViewModel() {

    /**
     * Both channels are rendezvous channels, so each send suspends until the data flow is
     * collected.
     */
    private val secondaryExploreDataListTrigger = Channel<String>()
    private val exploreDataListTrigger = Channel<Unit>()

    /**
     * flatMapLatest cancels a load that is still running when another refresh arrives.
     */
    private val exploreDataFlow = exploreDataListTrigger
        .receiveAsFlow()
        .flatMapLatest { exploreDataListUseCase(it) }

    /**
     * onStart supplies an empty query at once, so combine can emit the full list before any search
     * is sent; distinctUntilChanged drops only consecutive repeats coming from the channel.
     */
    private val flowQuery = secondaryExploreDataListTrigger
        .receiveAsFlow()
        .distinctUntilChanged()
        .onStart { emit("") }

    /** The screen's event logger, as the merged click listener reads it */
    @JvmField
    val tracker: EventLogger = exploreFeedTelemetry

    val isLoading = MutableLiveData(false)
    val loading = isLoading

    val clickEvent = MutableLiveData<Event<Openable>>()
    val clickEventLive: LiveData<Event<Openable>> = clickEvent

    // The names the explore screen observes these by: the list, the empty-search flag and the deep link to open
    val navigateToItemExposed get() = data
    val navigateToSearch: LiveData<Boolean> get() = loading
    val showEditText get() = clickEventLive

    /**
     * A new value from either source reruns the block. A non-empty query such as "ab" is searched
     * as "ab*", and that result replaces the loaded list. isLoading is set to true when the search
     * comes back empty.
     */
    val data: LiveData<Result<List<ExploreData>>> =
        exploreDataFlow
            .combine(flowQuery) { result, query ->
                // an empty query keeps the full list
                if (query.isEmpty()) {
                    isLoading.postValue(false)
                    return@combine result
                }
                val searchResult = exploreDataListSearchUseCase("$query*")
                val isEmpty = when (searchResult) {
                    is Result.Success -> searchResult.data.isEmpty()
                    is Result.SuccessAndLoading -> searchResult.data.isEmpty()
                    else -> false
                }
                isLoading.postValue(isEmpty)
                searchResult
            }
            .asLiveData(viewModelScope.coroutineContext)

    init {
        viewModelScope.launch {
            secondaryExploreDataListTrigger.send("")
            exploreDataListTrigger.send(Unit)
        }
    }

    fun trackSearch(searchEntry: String, type: String?) {
        val currentSourceInfo = exploreFeedTelemetry.analyticsClient
        exploreFeedTelemetry.logEvent(
            eventName = "Discover: Searched",
            eventParams = mapOf(
                "Source" to currentSourceInfo.current,
                "Source Section" to currentSourceInfo.section,
                "Search Entry" to searchEntry,
                "Search Type" to type
            )
        )
    }

    fun handleItemClicked(data: ExploreData) {
        viewModelScope.launch {
            // Only a successful deep-link lookup posts a click event; any other result is ignored.
            when (val result = exploreDataDeeplinkUseCase(data)) {
                is Result.Success -> {
                    clickEvent.value = Event(result.data)
                }
                else -> {}
            }
        }
    }

    fun queryList(query: String) {
        viewModelScope.launch {
            secondaryExploreDataListTrigger.send(query)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            exploreDataListTrigger.send(Unit)
        }
    }

    override fun onCleared() {
        super.onCleared()

        secondaryExploreDataListTrigger.close()
    }
}
