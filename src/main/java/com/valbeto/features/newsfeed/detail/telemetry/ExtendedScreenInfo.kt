/*
 * Pairs a ScreenInfo with an article depth, plus an optional index, source id and sub-source.
 */
package com.valbeto.features.newsfeed.detail.telemetry

import app.ui.base.ScreenInfo

data class ExtendedScreenInfo(
    val screenInfo: ScreenInfo,
    val articleDepth: Int,
    val index: Int?,
    val sourceId: Long?,
    val subSource: String?,
)
