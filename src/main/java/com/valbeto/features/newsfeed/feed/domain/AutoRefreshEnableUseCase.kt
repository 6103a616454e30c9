/*
 * Keeps a category's news feed refreshing on a timer while the screen asks for it. Each call to
 * execute reads the category's last visit and last successful fetch from DradeLioRepository
 * and picks a prefetch interval. The interval is longer when one of the category's top stories is
 * a live blog and that threshold is set. When enabled, it starts one looping coroutine in the
 * caller's viewModelScope that waits out the interval and calls initiatePreFetch. A later disable
 * call cancels that same job, so enable and disable calls must reach the same instance.
 */
package com.valbeto.features.newsfeed.feed.domain

import android.util.Log
import kotlinx.serialization.json.Json
import com.valbeto.features.newsfeed.NewsFeedConfig
import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository
import com.valbeto.features.newsfeed.categoires.data.repository.toFeedCategoryLastVisit
import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.StoryFeedItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import app.core.logging.ExceptionLogger
import app.domain.usecase.SuspendUseCase

class AutoRefreshEnableUseCase(
    private val feedRepository: NewsFeedRepository,
    private val newsFeedConfig: NewsFeedConfig,
    private val dradeLioRepository: DradeLioRepository,
    defaultCoroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<AutoRefreshEnableData, Unit>(defaultCoroutineDispatcher) {
    /**
     * Kept across execute calls so that enabling again while a loop runs starts no second loop.
     */
    private var autoRefreshJob: Job? = null
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
    }

    /**
     * Looks at the category's top 10 stored stories and returns true at the first live blog. A
     * null list gives false. A story that throws is logged and skipped.
     */
    private suspend fun doHaveLiveBlogInNItems(
        data: AutoRefreshEnableData,
        repository: NewsFeedRepository,
    ): Boolean {
        val topStories = repository.getTopNStoriesOfCategory(
            data.catId,
            10,
        )
        topStories?.forEach { newsFeedWithScreenInfo ->
            try {
                val feedItem =
                    json.decodeFromString(StoryFeedItem.serializer(), newsFeedWithScreenInfo.data)
                val blogFeedBlog = feedItem.data.blog
                if (blogFeedBlog != null) {
                    if (blogFeedBlog.isLive) {
                        return true
                    }
                }
            } catch (e: Exception) {
                ExceptionLogger.log("news_feed_exception", "doHaveLiveBlogInNItems: ${e.message}", e)
            }
        }
        return false
    }

    private suspend fun getFinalPreFetchTriggerThresholdInMs(
        data: AutoRefreshEnableData,
        repository: NewsFeedRepository,
    ): Long {
        // A threshold of zero or less turns off the live-blog check, so the stories are never
        // read.
        if (newsFeedConfig.withLiveBlogPreFetchTriggerThresholdInMs <= 0L) {
            return newsFeedConfig.preFetchTriggerThresholdInMs
        }
        return if (doHaveLiveBlogInNItems(data, repository)) {
            newsFeedConfig.withLiveBlogPreFetchTriggerThresholdInMs
        } else {
            newsFeedConfig.preFetchTriggerThresholdInMs
        }
    }

    override suspend fun execute(data: AutoRefreshEnableData) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "NewsFeedAutoRefreshUseCase::enableAutoRefresh : autoRefresh ${data.enable}")
        }
        val lastVisit = dradeLioRepository.getCategoryLastVisitedTime(data.catId)
            ?.toFeedCategoryLastVisit()
        var lastInitTime: Long = lastVisit?.lastVisitTime ?: 0L
        var lastFetchSuccessTime: Long = lastVisit?.lastFetchSuccessTime ?: 0L
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "with Blog prefetch time:${newsFeedConfig.withLiveBlogPreFetchTriggerThresholdInMs}")
        }
        val preFetchTriggerThresholdInMs =
            getFinalPreFetchTriggerThresholdInMs(data, feedRepository)
        // If the last visit came more than one interval after the last successful fetch, the timer
        // counts from the fetch instead. For example, a fetch at 1,000,000, a visit at 1,400,000
        // and an interval of 300,000 give a gap of 400,000, so counting starts at 1,000,000.
        if (lastFetchSuccessTime != 0L && (lastInitTime - lastFetchSuccessTime) > preFetchTriggerThresholdInMs) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "AutoRefreshEnableUseCase applied lastFetchSuccessTime")
            }
            lastInitTime = lastFetchSuccessTime
        }
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "AutoRefreshEnableUseCase $lastInitTime")
        }
        if (data.enable) {
            // The check is true both when no job exists and when the old one has finished or been
            // cancelled.
            if (autoRefreshJob?.isActive != true) {
                autoRefreshJob = data.viewModelScope.launch {
                    while (true) {
                        // No prefetch is triggered when there was no earlier init time
                        val firstRun = lastInitTime == 0L
                        // With lastInitTime at 0, this is the whole clock value, so the first wait
                        // is 0.
                        val timeSinceLastExecute = System.currentTimeMillis() - lastInitTime
                        val shouldAutoRefreshScreen =
                            timeSinceLastExecute > newsFeedConfig.screenAutoRefreshThresholdInMs
                        // The wait is whatever remains of the interval. For example, 120,000 ms
                        // elapsed with a 300,000 ms interval waits 180,000, while 400,000 elapsed
                        // waits 0.
                        val nextJobTriggerTime = if (timeSinceLastExecute < preFetchTriggerThresholdInMs) {
                            (preFetchTriggerThresholdInMs - timeSinceLastExecute)
                        } else {
                            0L
                        }
                        if (Timber.treeCount > 0) {
                            Timber.log(Log.DEBUG, null as Throwable?, "AutoRefreshEnableUseCase nextJobTriggerTime ${nextJobTriggerTime / 1000} Seconds, shouldAutoRefreshScreen: $shouldAutoRefreshScreen  preFetchTriggerThresholdInMs $preFetchTriggerThresholdInMs")
                        }
                        delay(nextJobTriggerTime)
                        // Resetting here makes every later pass wait a full interval. It also
                        // makes firstRun false from the second pass on.
                        lastInitTime = System.currentTimeMillis()
                        if (!firstRun) {
                            // shouldAutoRefreshScreen was computed before the delay, so it
                            // reflects the time elapsed when the pass began.
                            data.initiatePreFetch(shouldAutoRefreshScreen)
                            if (Timber.treeCount > 0) {
                                Timber.log(Log.DEBUG, null as Throwable?, "lastFetchSuccessTime AutoRefreshEnableUseCase nextJobTriggerTime Triggered")
                            }
                        }
                    }
                }
            }
        } else {
            // Disabling stops the loop; with no job this does nothing.
            autoRefreshJob?.cancel()
        }
    }
}
