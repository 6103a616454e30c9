/*
 * Resolves a tapped category at a given position into a navigation target and emits it as a
 * one-shot event.
 */
package com.valbeto.features.newsfeed.detail.ui

import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import event.Event
import app.network.result.Result

internal suspend fun NewsDetailViewModel.handleCategoryClick(
    position: Int,
    newsFeedParsedDataModel: NewsFeedParsedDataModel,
) {
    val parameter = CategoryDeepLinkUseCase.Parameter(
        position = position,
        newsFeedParsedDataModel = newsFeedParsedDataModel,
        null,
    )

    val result = categoryDeepLinkUseCase(parameter)
    // On any result that is not a success, the tap does nothing and no navigation event is
    // emitted.
    if (result is Result.Success) {
        _navigationLiveData.value = Event(result.data)
    }
}
