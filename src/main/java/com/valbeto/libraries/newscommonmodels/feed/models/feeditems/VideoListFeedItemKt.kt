/*
 * Formats a video's optional millisecond duration as a clock string, yielding null when durationMs
 * is null.
 */
@file:JvmName("VideoListFeedItemKt")

package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

fun VideoSummary.getFormattedDuration(): String? {
    return durationMs?.let { duration ->
        getStringForTime(duration.toLong())
    }
}

/**
 * Shows hours only when they are non-zero, so shorter clips print as mm:ss.
 */
private fun getStringForTime(milliseconds: Long): String {
    // Adding 500 rounds half up: 59,500 ms gives 60 s and prints 01:00; 3,725,000 ms prints
    // 1:02:05.
    val totalSeconds = (milliseconds + 500) / 1000
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    return when {
        hours > 0 -> String.format("%d:%02d:%02d", hours, minutes, seconds)
        else -> String.format("%02d:%02d", minutes, seconds)
    }
}
