/*
 * Holds the notification news feed state for the UI: a result list of feed items and a nullable
 * loading flag, both exposed as LiveData. It starts fetching the feed as soon as the view model is
 * created.
 */
package cyvonia.ui

import analytics.permission.NotificationPermissionAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.result.Result
import app.notification.newsfeed.NotificationNewsFeedItem
import event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import cyvonia.domain.NotificationNewsFeedUseCase
import cyvonia.domain.NotificationStoryReadUseCase

class NotificationNewsFeedViewModel(
    internal val notificationNewsFeedUseCase: NotificationNewsFeedUseCase,
    internal val notificationStoryReadUseCase: NotificationStoryReadUseCase,
    val notificationNewsFeedTelemetry: NotificationPermissionAnalytics
) : ViewModel() {

    internal val mutableStories: MutableLiveData<Result<List<NotificationNewsFeedItem>>> =
        MutableLiveData()
    val stories: MutableLiveData<Result<List<NotificationNewsFeedItem>>> = mutableStories

    val scrollToTopEvent = MutableStateFlow(Event(true))
    private val mutableLoading: MutableLiveData<Boolean?> = MutableLiveData()
    val loading: MutableLiveData<Boolean?> = mutableLoading

    init {
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch {
            FetchNewsFeedContinuation(this@NotificationNewsFeedViewModel)
        }
    }

    /** The nudge to allow notifications shows while the permission is missing (loading is set then) */
    val nudgeVisible: LiveData<Boolean> = loading.map { it == true }

    /** Marks the story read, in the view model's scope so that it outlives the screen */
    fun readStory(storyId: String) {
        viewModelScope.launch { readStory(this@NotificationNewsFeedViewModel, storyId) }
    }
}
