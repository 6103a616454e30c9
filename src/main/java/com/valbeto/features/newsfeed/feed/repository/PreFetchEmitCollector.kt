/*
 * Turns each prefetch Result coming from upstream into one RefreshEventData and emits it
 * downstream, so the refresh flow sees a single event per value. Success first stamps the
 * category's last successful fetch time, then maps the response state to Loaded, Pending or
 * NoUpdate carrying its item count; Error and Loading pass straight through.
 */
package com.valbeto.features.newsfeed.feed.repository

import android.util.Log
import androidx.paging.RefreshDataState
import androidx.paging.RefreshEventData
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import kotlinx.coroutines.flow.FlowCollector
import app.network.result.Result

internal class PreFetchEmitCollector<T>(
    private val downstream: FlowCollector<RefreshEventData>,
    private val repository: NewsFeedRepository,
    private val categoryInfoParcel: CategoryInfoParcel,
    private val shouldAutoRefreshScreen: Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException when T is not a Result.
        val refreshEventData = when (val result = value as Result<*>) {
            is Result.Success -> {
                if (timber.log.Timber.treeCount > 0) timber.log.Timber.log(Log.DEBUG, null as Throwable?, "lastFetchSuccessTime updateLastFetchSuccessTime")
                // Stamped before the state is read, so even a NoUpdate result counts as a
                // successful fetch.
                repository.feedCategoryLocalDataSource.updateLastFetchSuccessTime(
                    catId = categoryInfoParcel.catId, successTime = System.currentTimeMillis()
                )
                val data = result.data as PrefetchResponseData
                // state 0 is loaded, 2 is pending, anything else means no update
                when (data.state) {
                    0 -> RefreshEventData(RefreshDataState.Loaded, data.resultCount)
                    2 -> RefreshEventData(RefreshDataState.Pending, data.resultCount)
                    else -> RefreshEventData(RefreshDataState.NoUpdate, data.resultCount)
                }

            }

            is Result.SuccessAndLoading -> {
                // Throwing here ends the collection of the whole flow.
                error("SuccessAndLoading state should not be there for Refresh")
            }

            is Result.Error -> {
                RefreshEventData(RefreshDataState.Error(result.exception))
            }

            Result.Loading -> {
                RefreshEventData(RefreshDataState.Loading(shouldAutoRefreshScreen))
            }
        }
        downstream.emit(refreshEventData)
    }

}
