/*
 * The view model's first fetch of the notification news, the coroutine it starts when it is made:
 * collects the feed use case and publishes each result that carries data, as the list's retry does.
 */
package cyvonia.ui

import app.network.result.Result

@Suppress("FunctionName")
internal suspend fun FetchNewsFeedContinuation(viewModel: NotificationNewsFeedViewModel) {
    viewModel.notificationNewsFeedUseCase(Unit).collect { result ->
        if (result is Result.Success || result is Result.SuccessAndLoading) {
            viewModel.mutableStories.value = result
        }
    }
}
