/*
 * Stores a fetched detail result on the view model and starts follow-up work on success, then maps
 * the result to UI data.
 */
package com.valbeto.features.newsfeed.detail.ui

import com.valbeto.features.newsfeed.detail.domain.NewsDetailInfo
import app.network.result.Result

internal suspend fun NewsDetailViewModel.mediateNewsDetailResult(
    newsDetailResult: Result<NewsDetailInfo>,
): Result<NewsDetailUiData> {
    // This is set before the success check, so error results are stored too.
    _newsDetailData.value = newsDetailResult

    if (newsDetailResult is Result.Success) {
        fetchNextArticles(newsDetailResult.data.newsDetail)
        // Only a blog flagged as live gets update checks. A null blog counts as not live.
        if (newsDetailResult.data.newsDetail.blog?.isLive == true) {
            startBlogUpdateCheckJob()
        }
    }

    return newsDetailResultMediatorUseCase(newsDetailResult)
}
