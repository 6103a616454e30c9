/*
 * Formats a video duration, read as seconds, as minutes and two-digit seconds.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui

import java.util.concurrent.TimeUnit

/**
 * Null duration yields null; 125 gives "2:05", and 3725 gives "62:05", since hours are not split
 * out.
 */
fun VideoSummaryData.videoDuration() =
    duration?.toLong()?.let { durationMillis ->
        "%d:%02d".format(
            TimeUnit.SECONDS.toMinutes(durationMillis),
            TimeUnit.SECONDS.toSeconds(durationMillis) % TimeUnit.MINUTES.toSeconds(1)
        )
    }
