package com.valbeto.features.newsfeed.detail.ui

/**
 * Nudge message data class
 */
data class NudgeData(
    val header: String,
    val subhead: String?,
    val premiumText: String?,
    val dismissText: String?,
    val contentType: String?,
    val contentId: Long?,
    val articleLockType: String?
)
