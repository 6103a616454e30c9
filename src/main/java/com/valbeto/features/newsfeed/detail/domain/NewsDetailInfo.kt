/*
 * Pairs a story's detail with its optional activity counts and related-article feed items.
 */
package com.valbeto.features.newsfeed.detail.domain

import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel

data class NewsDetailInfo(
    val newsDetail: NewsDetail,
    val activityCounts: ActivityCounts? = null,
    val relatedArticles: List<NewsFeedParsedDataModel>,
)
