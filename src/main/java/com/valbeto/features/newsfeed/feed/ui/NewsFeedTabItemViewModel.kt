/*
 * Drives one news-feed category tab. It validates the tab's local-city setup, fetches city
 * suggestions, resolves a category into a deep-link target and forwards telemetry. Each loader
 * launches in viewModelScope, collects or awaits a use case, and publishes its result through a
 * LiveData that the screen observes. Suggestions and deep links are wrapped in Event, while the
 * local-category state is a plain nullable value. retry re-runs only the suggestion fetch, so
 * validation is repeated only by calling initiateLocalCitySelectedValidation again.
 */
package com.valbeto.features.newsfeed.feed.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink6.Openable
import app.network.result.Result
import app.update.ResultUnwrapper
import com.valbeto.features.newsfeed.feed.domain.CitySuggestionListUseCase
import com.valbeto.features.newsfeed.feed.domain.LocalCategoryNoCitySetUseCase
import com.valbeto.features.newsfeed.feed.telemetry.NewsFeedHostTelemetry
import com.valbeto.libraries.cityselectioncommon.data.repository.CityData
import com.valbeto.libraries.newscommonmodels.data.domain.OpenCategoryFeedPageDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import com.valbeto.libraries.newscommonmodels.models.FeedCategory
import com.valbeto.libraries.newscommonmodels.telemetry.NewsFeedTelemetry
import event.Event
import kotlinx.coroutines.launch

class NewsFeedTabItemViewModel(
    private val localCategoryNoCitySetUseCase: LocalCategoryNoCitySetUseCase,
    private val openCategoryFeedPageDeepLinkUseCase: OpenCategoryFeedPageDeepLinkUseCase,
    private val categoryInfoParcel: CategoryInfoParcel,
    private val newsFeedTelemetry: NewsFeedTelemetry,
    private val newsFeedHostTelemetry: NewsFeedHostTelemetry,
    private val citySuggestionListUseCase: CitySuggestionListUseCase,

    ) : ViewModel() {

    /**
     * Observers see null until the first validation result is posted.
     */
    private val _localCategoryUIState: MutableLiveData<LocalCategoryUIStateData?> =
        MutableLiveData(null)
    val localCategoryUIState: LiveData<LocalCategoryUIStateData?> = _localCategoryUIState

    private val _categoryPageViaDeepLinkLiveData = MutableLiveData<Event<Openable>>()
    val categoryPageViaDeepLinkLiveData: LiveData<Event<Openable>> =
        _categoryPageViaDeepLinkLiveData

    private val _citySuggestionLiveData =
        MutableLiveData<Event<List<CityData>>>()
    val citySuggestionLiveData: LiveData<Event<List<CityData>>> = _citySuggestionLiveData


    /**
     * Collects every emission of the suggestion flow for the ViewModel's lifetime. Emissions for
     * which dataOrNull gives null are skipped, which leaves the last delivered list in place. Each
     * call starts a new collector and does not cancel earlier ones.
     */
    fun fetchCitySuggestions() {
        viewModelScope.launch {
            citySuggestionListUseCase.invoke(Unit).collect {
                ResultUnwrapper.dataOrNull(it)?.let {

                    // Setting value directly is allowed here because viewModelScope runs on the
                    // main dispatcher.
                    _citySuggestionLiveData.value = Event(it)

                }

            }
        }
    }

    /**
     * Turns each validation emission into a LocalCategoryUIStateData that pairs a UI code with the
     * city list. Any non-success result posts code 1 with no list.
     */
    fun initiateLocalCitySelectedValidation() {
        viewModelScope.launch {
            localCategoryNoCitySetUseCase(categoryInfoParcel).collect {

                if (it is Result.Success) {
                    val list = it.data.cityList
                    // Maps the validation state to the UI state; unknown states post nothing
                    val state = when (it.data.state) {
                        // For example, a success with state 0 and cities [A, B] posts
                        // LocalCategoryUIStateData(2, [A, B]). States 2 and 3 both become code 3.
                        0 -> LocalCategoryUIStateData(
                            2,
                            list
                        )

                        1 -> LocalCategoryUIStateData(
                            1,
                            list
                        )

                        2, 3 -> LocalCategoryUIStateData(
                            3,
                            list
                        )

                        else -> null
                    }
                    if (state != null) {
                        // postValue hands the value to the main thread asynchronously, so several
                        // posts made before it runs can collapse into only the latest.
                        _localCategoryUIState.postValue(state)
                    }

                } else {
                    // A failure reuses UI code 1, the same code as validation state 1, but with a
                    // null city list.
                    _localCategoryUIState.postValue(
                        LocalCategoryUIStateData(
                            1,
                            null
                        )
                    )
                }

            }
        }
    }

    /**
     * Awaits a single deep-link lookup for the category. A failed lookup emits nothing, so
     * observers see no change.
     */
    fun openCategoryViaDeepLink(category: FeedCategory) {
        viewModelScope.launch {
            val result = openCategoryFeedPageDeepLinkUseCase.invoke(category)
            if (result is Result.Success) {
                _categoryPageViaDeepLinkLiveData.value = Event(result.data)
            }
        }
    }

    /**
     * Re-fetches city suggestions only and does not repeat the local-city validation.
     */
    fun retry() {
        fetchCitySuggestions()
    }

    fun trackCategoryOpenEvent(
        position: Int,
        currentItem: FeedCategory,
        source: String,
        subSource: String?,
        sectionName: String?,
        parcel: CategoryInfoParcel?
    ) {
        // The argument order differs from this method's parameters: subSource is passed last,
        // after sectionName and parcel.
        newsFeedHostTelemetry.trackCategoryOpenEvent(
            position,
            currentItem,
            source,
            sectionName,
            parcel,
            subSource
        )
    }

    fun trackCategoryOpenEventOpenAsScreen() {
        // Reports this tab's own parcel, and a missing position becomes -1.
        newsFeedTelemetry.trackCategoryOpenEventOpenAsScreen(
            categoryInfoParcel.catId,
            categoryInfoParcel.catEngName,
            categoryInfoParcel.position?.toInt() ?: -1,
            categoryInfoParcel.parentCategoryInfoParcel,
            categoryInfoParcel.subSource
        )
    }

    fun trackEmptyScreenShown() {
        newsFeedTelemetry.trackEmptyScreenShown()
    }
}
