/*
 * Holds news-feed tuning values: a fixed page size of 10, and three time thresholds that are read
 * from feature flags once, when the object is constructed.
 */
package com.valbeto.features.newsfeed

import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag as FeatureFlag

class NewsFeedConfig {
    val pageSize: Int = 10
    /**
     * Each flag value is in minutes, and multiplying by 60 × 1000 gives milliseconds, so 5 becomes
     * 300000.
     */
    val preFetchTriggerThresholdInMs: Long =
        FeatureRegistry.resolve(FeatureFlag.NewsFeedPrefetchThresholdFlag) * 60 * 1000L
    val screenAutoRefreshThresholdInMs: Long =
        FeatureRegistry.resolve(FeatureFlag.NewsFeedAutoRefreshThresholdFlag) * 60 * 1000L
    val withLiveBlogPreFetchTriggerThresholdInMs: Long =
        FeatureRegistry.resolve(FeatureFlag.LiveblogPrefetchThresholdFlag) * 60 * 1000L

    companion object {
        const val TOP_ITEMS_CHECKED_FOR_LIVE_BLOG_PREFETCH_TIME_CHANGE = 10
    }
}
