/*
 * Reads and writes notification-prompt state held in NotificationSettings: a session counter and a
 * permission-granted flag, with no logic of its own.
 */
package com.valbeto.features.newsfeed.banner.data.localdatasource

import notification2.NotificationSettings

class NotificationBannerPromptLocalDataSource(
    private val notificationBannerPromptSharedPreferences: NotificationSettings
) {

    fun getNotificationBannerSessionCount(): Long {
        return notificationBannerPromptSharedPreferences.notificationBannerPromptSessionCount
    }

    /**
     * Only ever sets the flag to true; nothing here clears it.
     */
    fun saveNotificationPermissionGranted() {
        notificationBannerPromptSharedPreferences.notificationPermissionGranted = true
    }

    fun getNotificationPermissionGranted(): Boolean {
        return notificationBannerPromptSharedPreferences.notificationPermissionGranted
    }

    /**
     * This and setNotificationShownSessionCount write the same counter with the caller's value, so
     * they differ only by name.
     */
    fun resetNotificationBannerSessionCount(i: Long) {
        notificationBannerPromptSharedPreferences.notificationBannerPromptSessionCount = i
    }

    fun setNotificationShownSessionCount(i: Long) {
        notificationBannerPromptSharedPreferences.notificationBannerPromptSessionCount = i
    }
}
