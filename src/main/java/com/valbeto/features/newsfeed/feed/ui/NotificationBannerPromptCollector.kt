/*
 * Receives notification banner prompt results and stores each prompt that unwraps to non-null in
 * the view model's prompt LiveData.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.update.unwrap
import app.network.result.Result
import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPrompt
import kotlinx.coroutines.flow.FlowCollector

class NotificationBannerPromptCollector(private val model: NewsFeedViewModel):FlowCollector<Result<NotificationBannerPrompt>> {
    override suspend fun emit(value: Result<NotificationBannerPrompt>) {
        // Results that unwrap to null are ignored, leaving the stored prompt unchanged.
        value.unwrap()?.let {
            model._notificationBannerPromptLiveData.value= it
        }
    }
}
