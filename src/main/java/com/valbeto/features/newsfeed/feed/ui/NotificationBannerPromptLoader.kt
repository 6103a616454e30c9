/*
 * Loads the notification banner prompt for the view model's category id and passes each result to
 * a NotificationBannerPromptCollector.
 */
package com.valbeto.features.newsfeed.feed.ui

import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPromptUseCase

class NotificationBannerPromptLoader(private val notificationBannerPromptUseCase: NotificationBannerPromptUseCase,private val model: NewsFeedViewModel) {
    suspend fun load() {
        // Collect suspends until the use case's flow ends.
        notificationBannerPromptUseCase.invoke(model.categoryInfoParcel.catId).collect(NotificationBannerPromptCollector(model))
    }
}
