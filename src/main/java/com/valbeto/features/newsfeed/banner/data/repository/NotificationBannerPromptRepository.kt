/*
 * Gathers the values around the notification banner prompt: the app session count from onboarding
 * preferences, the banner's session count and permission-granted flag from its local store, and
 * two prompt configurations decoded from JSON config values. Getters read afresh on each access,
 * and the functions write the granted flag and session counts back to the local store.
 */
package com.valbeto.features.newsfeed.banner.data.repository

import app.core.NotificationHelper
import app.support.DeepLinks as AppBridge
import com.valbeto.features.newsfeed.banner.data.localdatasource.NotificationBannerPromptLocalDataSource
import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPrompt
import onboard.data.OnboardLocalDataSource
import kotlinx.serialization.json.Json

class NotificationBannerPromptRepository(
private val notificationBannerPromptLocalDataSource: NotificationBannerPromptLocalDataSource,
private val onboardLocalDataSource: OnboardLocalDataSource,
) {

    /**
     * Lenient parsing with unknown keys ignored lets config JSON carry extra fields without
     * failing decode.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true; isLenient = true
    }

    private fun String.stringToNotificationBannerPrompt(): NotificationBannerPrompt {
        return json.decodeFromString(NotificationBannerPrompt.serializer(), this)
    }

    val appSessionCount
        get() = onboardLocalDataSource.onboardingPreferences.get().sessionCount

    val bannerSessionCount
        get() = notificationBannerPromptLocalDataSource.getNotificationBannerSessionCount()

    val notificationPermissionGranted
        get() = notificationBannerPromptLocalDataSource.getNotificationPermissionGranted()

    /**
     * Re-read and decoded on each access; the cast throws if the config value is not a String, and
     * malformed JSON throws on decode.
     */
    val neverGivenNotificationBannerPrompt: NotificationBannerPrompt
        get() =
            (NotificationHelper.getConfigValue(AppBridge.notificationBannerNeverJsonKey) as String).stringToNotificationBannerPrompt()

    val rescindedNotificationBannerPrompt: NotificationBannerPrompt
        get() =
            (NotificationHelper.getConfigValue(AppBridge.notificationBannerRescindedJsonKey) as String).stringToNotificationBannerPrompt()

    fun markNotificationPermissionGranted() =
        notificationBannerPromptLocalDataSource.saveNotificationPermissionGranted()

    fun resetBannerSessionCount(sessionCount: Long) =
        notificationBannerPromptLocalDataSource.resetNotificationBannerSessionCount(sessionCount)

    fun setNotificationShownSessionCount(sessionCount: Long) =
        notificationBannerPromptLocalDataSource.setNotificationShownSessionCount(sessionCount)

}
