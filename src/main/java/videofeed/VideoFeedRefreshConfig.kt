/*
 * Supplies the feed's fixed page size and two refresh timings, read from remote config once when
 * an instance is built.
 */
package videofeed

import app.config.flags.RemoteConfigFlag
import app.features.FeatureRegistry

class VideoFeedRefreshConfig {
    val pageSize: Int = 25

    // Remote config values are given in minutes.
    val firstRefreshDelayMillis: Long =
        (FeatureRegistry.resolve(RemoteConfigFlag.VideoFeedPrefetchThresholdFlag) as Number).toLong() * 60000L
    /**
     * For example, a config value of 3 becomes 180000; a value that is not a Number fails the
     * cast.
     */
    val refreshIntervalMillis: Long =
        (FeatureRegistry.resolve(RemoteConfigFlag.VideoFeedAutoRefreshThresholdFlag) as Number).toLong() * 60000L
}
