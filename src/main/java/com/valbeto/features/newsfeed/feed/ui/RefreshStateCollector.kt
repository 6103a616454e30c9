/*
 * Turns paging refresh events into the view model's feed UI state, setting the loading flag and
 * wrapping a reload flag in an Event.
 */
package com.valbeto.features.newsfeed.feed.ui

import androidx.paging.RefreshDataState
import androidx.paging.RefreshEventData
import event.Event
import kotlinx.coroutines.flow.FlowCollector

class RefreshStateCollector(private val model: NewsFeedViewModel):FlowCollector<RefreshEventData> {
    override suspend fun emit(value: RefreshEventData) {
        // Pending gives loading true and reload false, Loaded gives loading false and reload true,
        // and any other state sets both to false.
        val isLoading= value.refreshDataState == RefreshDataState.Pending
        val isReloaded : Boolean = value.refreshDataState == RefreshDataState.Loaded
        // Requires the UI state LiveData to already hold a value; copy keeps every other field of
        // the state as it was.
        model._newsFeedUiState.value = model._newsFeedUiState.value!!.copy(isLoading = isLoading, isReload = Event(isReloaded))
    }
}
