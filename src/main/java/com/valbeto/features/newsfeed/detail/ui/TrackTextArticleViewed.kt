/*
 * Reports a content-viewed event with the "Text Article" label through the given tracker.
 */
package com.valbeto.features.newsfeed.detail.ui

import tracking.DayEventTracking

internal suspend fun trackTextArticleViewed(dayEventTracking: DayEventTracking) {
    dayEventTracking.trackContentViewed("Text Article")
}
