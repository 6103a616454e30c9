/*
 * Builds the news detail use case's parameters from a tapped feed item and, on success, posts the
 * returned destination to the navigation live data as an Event.
 */
package com.valbeto.features.newsfeed.feed.ui

import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import event.Event
import app.network.result.Result
import app.ui.base.ScreenInfo

/**
 * Opens the news detail screen for a clicked feed item.
 */
internal suspend fun NewsFeedViewModel.handleNewsClickedCoroutine(
    position: Int,
    newsFeedParsedDataModel: NewsFeedParsedDataModel,
    screenInfo: ScreenInfo,
    templateId: String,
) {
    // Items flagged to show a local category link get a label built from their category name, so
    // "Indore" becomes "From Location - Indore". Other items use sectionCatName as it is.
    val sectionCategoryName = if (newsFeedParsedDataModel.isShowLocalCatLink) {
        "From Location - ${newsFeedParsedDataModel.categoryName}"
    } else {
        newsFeedParsedDataModel.sectionCatName
    }
    // templateId is passed as the feed id, and only the current screen name is taken from
    // screenInfo.
    val result = openNewsDetailUseCase(
        param = OpenNewsDetailUseCase.Param(
            newsdetailPosition = position,
            newsFeedUiModel = newsFeedParsedDataModel,
            screenInfo = screenInfo.current,
            sectionCategoryName = sectionCategoryName,
            feedId = templateId
        )
    )
    if (result is Result.Success) {
        _navigationOpenableLiveData.value = Event(result.data)
    }
}
