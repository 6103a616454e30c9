/*
 * Builds the view-model side of feed auto-refresh for one category. It first asks the repository
 * to start prefetching and gets back a repo-side handler. It then wraps that handler's refresh
 * state and data-update callback into a view-model handler.
 */
package com.valbeto.features.newsfeed.feed.domain

import android.util.Log
import androidx.paging.AutoRefreshRepoEventHandler
import androidx.paging.AutoRefreshViewModelEventHandler
import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository
import timber.log.Timber

class NewsFeedAutoRefreshUseCase(
    private val newsFeedRepository: NewsFeedRepository,
    private val autoRefreshEnableUseCase: AutoRefreshEnableUseCase
) {

    operator fun invoke(parameter : NewsFeedAutoRefreshUseCaseData): AutoRefreshViewModelEventHandler {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "NewsFeedAutoRefreshUseCase::invoke : autoRefresh")
        }
        val newsFeedAutoRefreshRepoEventHandler: AutoRefreshRepoEventHandler =
            newsFeedRepository.initiatePrefetchNewsFeed(parameter.categoryInfoParcel)
        return AutoRefreshViewModelEventHandler(
            newsFeedAutoRefreshRepoEventHandler.autoRefreshState,
            {
                autoRefreshEnableUseCase.invoke(
                    AutoRefreshEnableData(
                        newsFeedAutoRefreshRepoEventHandler.initiatePreFetch,
                        parameter.viewModelScope,
                        it, parameter.categoryInfoParcel.catId)
                )
            },
            newsFeedAutoRefreshRepoEventHandler.updateFetchedAutoRefreshData
        )
    }
}
