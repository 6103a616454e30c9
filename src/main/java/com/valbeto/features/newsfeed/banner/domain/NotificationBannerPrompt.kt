/*
 * Serializable prompt settings: banner title, call-to-action title, a session count and an enabled
 * flag.
 */
package com.valbeto.features.newsfeed.banner.domain

import kotlinx.serialization.Serializable

@Serializable
data class NotificationBannerPrompt(
    val bannerTitle: String,
    val ctaTitle: String,
    val sessionCount: Int,
    val isEnabled: Boolean,
) {
    companion object {
        /**
         * Default instance with empty texts, zero sessions and the prompt disabled.
         */
        val DUMMY_NOTIFICATION_BANNER_PROMPT = NotificationBannerPrompt(
            bannerTitle = "",
            ctaTitle = "",
            sessionCount = 0,
            isEnabled = false,
        )
    }
}
