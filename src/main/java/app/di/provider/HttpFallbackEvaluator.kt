/*
 * Decides whether the last stored HTTP/1.1 fallback time is still recent, comparing elapsed
 * milliseconds against a threshold kept in hours.
 */
package app.di.provider

import preferences.AppPreferences
import java.util.concurrent.TimeUnit

class HttpFallbackEvaluator {
    fun isWithinFallbackWindow(appDefaultSharedPreferences: AppPreferences): Boolean {
        val lastSavedHttp11FallbackAppliedTime = appDefaultSharedPreferences.appliedHttp11AsFallbackTime
        val http11ResetThresholdDurationInHours =
            appDefaultSharedPreferences.http11ResetThresholdInHours
        if (timber.log.Timber.treeCount > 0) timber.log.Timber.log(
            3,
            null as Throwable?,
            "HttpFallbackEvaluator : Threshold duration : $http11ResetThresholdDurationInHours , lastSavedHttp11FallbackAppliedTime : $lastSavedHttp11FallbackAppliedTime"
        )
        val thresholdDuration: Long = TimeUnit.HOURS.toMillis(
            http11ResetThresholdDurationInHours
        )
        // Strictly less than: with a 2-hour threshold (7,200,000 ms), a time saved 1 hour ago
        // gives 3,600,000 < 7,200,000, so true; one saved exactly 2 hours ago gives false, and a
        // 0-hour threshold always gives false.
        return (System.currentTimeMillis() - lastSavedHttp11FallbackAppliedTime < thresholdDuration)
    }
}
