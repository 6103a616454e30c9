/*
 * Holds the notification news feed state for the UI: a result list of feed items and a nullable
 * loading flag, both exposed as LiveData. It starts fetching the feed as soon as the view model is
 * created.
 */
package cyvonia.ui

import analytics.permission.NotificationPermissionAnalytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.result.Result
import app.notification.newsfeed.NotificationNewsFeedItem
import event.Event
import kotlinx.coroutines.launch
import cyvonia.domain.NotificationNewsFeedUseCase
import cyvonia.domain.NotificationStoryReadUseCase

class NotificationNewsFeedViewModel(
    private val notificationNewsFeedUseCase: NotificationNewsFeedUseCase,
    internal val notificationStoryReadUseCase: NotificationStoryReadUseCase,
    private val notificationNewsFeedTelemetry: NotificationPermissionAnalytics
) : ViewModel() {

    private val mutableStories: MutableLiveData<Result<List<NotificationNewsFeedItem>>> =
        MutableLiveData()
    val stories: MutableLiveData<Result<List<NotificationNewsFeedItem>>> = mutableStories

    private val loadingFlow = com.bumptech.glide.manager.g_2.d(Event(true))
    private val mutableLoading: MutableLiveData<Boolean?> = MutableLiveData()
    val loading: MutableLiveData<Boolean?> = mutableLoading

    init {
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch {
            FetchNewsFeedContinuation(this@NotificationNewsFeedViewModel)
        }
    }
}
