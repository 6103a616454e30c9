/*
 * Carries the next-article refresh threshold, in minutes, supplied through dependency injection.
 */
package com.valbeto.features.newsfeed.detail

data class NextArticleConfig(val nextArticleRefreshThresholdInMins: Long)
