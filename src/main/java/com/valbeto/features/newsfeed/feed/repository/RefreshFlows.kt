/*
 * The small steps that NewsFeedRepository hands its flows and inserts to: each builds the
 * resource or flow class of this package that does the work for one category.
 */
package com.valbeto.features.newsfeed.feed.repository

import androidx.paging.RefreshEventData
import app.network.result.NetworkStateData
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo
import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Prefetches the category's first page and reports it as refresh events. */
internal fun flowMapPreFetch(
    autoRefresh: Boolean,
    modelParcel: CategoryInfoParcel,
    newsFeedRepository: NewsFeedRepository,
): Flow<RefreshEventData> = PreFetchFlow(
    PreFetchNetworkResource(autoRefresh, newsFeedRepository, modelParcel).asFlow(),
    newsFeedRepository,
    modelParcel,
    autoRefresh,
)

/** Reloads the category's first page into the database and reports the network state. */
internal fun flowRefresh(
    repository: NewsFeedRepository,
    modelParcel: CategoryInfoParcel,
): Flow<NetworkStateData> = RefreshMappedFlow(RefreshNetworkOnlyResource(repository, modelParcel).asFlow())

internal fun CoroutineScope.flowRefreshActivitiesCounts(repository: NewsFeedRepository, feedResponse: ApiNewsFeedDTO) =
    refreshActivitiesCounts(feedResponse, repository)

/** Stores a boundary page; a page that stored nothing gives an empty list. */
internal suspend fun CoroutineScope.insertResultIntoDbBlock(
    apiNewsFeedDTO: ApiNewsFeedDTO,
    categoryInfoParcel: CategoryInfoParcel,
    newsFeedRepository: NewsFeedRepository,
): List<Long> = InsertResultIntoDbBlock(apiNewsFeedDTO, newsFeedRepository, categoryInfoParcel).invoke(this) ?: emptyList()

internal fun NewsFeedWithScreenInfo.withRank(rank: Int): NewsFeedWithScreenInfo = NewsFeedWithScreenInfo.withRank(this, rank)
