/*
 * Loads the country list on each refresh signal, filters it by the latest search text and exposes
 * the result plus a no-match flag as LiveData. Query and refresh signals enter through two
 * conflated channels that keep only their newest value, and combine merges the two streams when
 * either one changes.
 */
@file:Suppress("DEPRECATION_ERROR")

package countrycode.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.login.domain.GetCountryCodeListUseCase as CountryCodeListUseCase
import app.network.result.Result
import com.valbeto.features.login.data.sources.remote.CountryCodeData
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import network.ApiClient
import java.util.Locale

class CountryCodeViewModel(
    getCountryCodeListUseCase: CountryCodeListUseCase,
    private val loginTelemetry: ApiClient,

    ) : ViewModel(){
    val query = ConflatedBroadcastChannel<String>()
    val refreshTrigger = ConflatedBroadcastChannel<Unit>()

    val emptyState = MutableLiveData(false)
    val emptyStateView : LiveData<Boolean> = emptyState

    val countries : LiveData<Result<List<CountryCodeData>>>

    init {

        // distinctUntilChanged drops repeated queries. The leading empty string lets combine emit
        // the full list before anything is typed.
        val queryFlow = query.asFlow().distinctUntilChanged().onStart { emit("") }

        // transformLatest cancels the running use-case collection when a new refresh arrives, so
        // only the newest load feeds the list.
        val exploreDataFlow = refreshTrigger.asFlow().transformLatest {
            emitAll(getCountryCodeListUseCase(Unit))
        }

        // The refresh signal sent here starts the first load. Without it, the list is never
        // fetched.
        viewModelScope.launch {
            query.send("")
            refreshTrigger.send(Unit)
        }

        // An empty query passes the result through unchanged and clears the no-match flag.
        countries = combine(exploreDataFlow, queryFlow) { exploreData, query ->
            if (query.isEmpty()){
                emptyState.postValue(false)
                exploreData
            }else{
                // Matching is a case-insensitive substring test. For example, the query "IN"
                // becomes "in" and keeps both "India" and "China".
                val searchedQuery = query.lowercase(Locale.ENGLISH)
                when(exploreData){
                    is Result.Success -> {
                        val data = exploreData.data.filter { category -> category.countryName.lowercase(Locale.ENGLISH).contains(searchedQuery) }

                        // The flag is set only for filtered data. Error and Loading leave the
                        // previous flag as it was.
                        emptyState.postValue(data.isEmpty())
                        Result.Success(data)
                    }

                    is Result.Error ->   exploreData
                    is Result.Loading ->   exploreData
                    is Result.SuccessAndLoading -> {
                        val data = exploreData.data.filter { category -> category.countryName.lowercase(Locale.ENGLISH).contains(searchedQuery) }

                        emptyState.postValue(data.isEmpty())
                        Result.SuccessAndLoading(data)                    }
                }

            }

        }.asLiveData(viewModelScope.coroutineContext)
    }


    /** Loads the list again (the footer's retry) */
    fun refreshCountryList() {
        viewModelScope.launch { RefreshJob(this@CountryCodeViewModel)() }
    }

    /** Shows the countries whose names hold the text, or all for an empty one */
    fun searchCountries(queryText: String) {
        viewModelScope.launch { QueryList(this@CountryCodeViewModel, queryText)() }
    }

    fun logSearchClick() {
        loginTelemetry.sendEvent(
            "Country Code Search Clicked",
            mapOf("Source" to loginTelemetry.loginScreenInfo.screenInfo.previous)
        )
    }

    override fun onCleared() {
        super.onCleared()
        query.close()
    }

}
