/*
 * Launches a coroutine in the receiver scope that gathers story ids from a feed response and
 * refreshes their activities counts through the repository. It logs the response only when a
 * logger is registered.
 */
package com.valbeto.features.newsfeed.feed.repository

import android.util.Log
import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import timber.log.Timber

/**
 * Fetches activities count for the news feed items.
 * It extracts the story IDs from the feed items and refreshes their activities counts.
 */
fun CoroutineScope.refreshActivitiesCounts(
    feedResponse: ApiNewsFeedDTO,
    repository: NewsFeedRepository,
): Job =
    launch {
        // Every feed item must hold a "data" object; items without a storyId primitive are
        // skipped, but a non-numeric id throws.
        val storyIds =
            feedResponse.feed.mapNotNull { feedItem ->
                ((feedItem["data"] as JsonObject)["storyId"] as? JsonPrimitive)
                    ?.content
                    ?.toLong()
            }

        val response = repository.activitiesCountDelegate.refreshUseCase(storyIds)
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "fetchData: $response")
        }
    }
