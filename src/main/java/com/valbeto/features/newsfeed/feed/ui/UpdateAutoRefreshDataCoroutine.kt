/*
 * Publishes an updated copy of the feed UI state, then reports how many items the refresh fetched
 * to refresh analytics.
 */
package com.valbeto.features.newsfeed.feed.ui

import androidx.paging.UpdateFetchedDataResponse
import event.Event

/**
 * Publishes the refreshed state and tracks how many items the refresh fetched.
 */
internal fun NewsFeedViewModel.updateAutoRefreshDataCoroutine(
    newsFeedUiState: NewsFeedViewModel.NewsFeedUiState,
    updateFetchedDataResponse: UpdateFetchedDataResponse,
) {
    // The first positional copy parameter is set to false, and a new Event(true) replaces
    // updatedNewDataUseCaseState.
    _newsFeedUiState.value = newsFeedUiState.copy(
        false,
        updatedNewDataUseCaseState = Event(
            true
        )
    )
    trackRefreshButtonDataAnalytics(updateFetchedDataResponse.numberOfItems)
}
