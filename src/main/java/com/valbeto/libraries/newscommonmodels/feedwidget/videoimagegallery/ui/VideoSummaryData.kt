/*
 * Holds a gallery item's media summary: only url is required, other fields default to null, and
 * videoDuration reads duration as seconds.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui

data class VideoSummaryData(
    val type: String? = null,
    val caption: String? = null,
    val url: String,
    val thumbUrl: String? = null,
    val videoThumbUrl: String? = null,
    val webpThumbUrl: String? = null,
    val duration: Long? = null
)
