/*
 * Reports whether the app may post notifications. The caller chooses how: check the runtime
 * notification permission, or ask the notification manager whether notifications are enabled.
 */
package com.valbeto.features.newsfeed.banner.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class NotificationBannerUtils(private val context: Context) {
    fun isNotificationPermissionGranted(useRuntimePermission: Boolean): Boolean {

        return if (useRuntimePermission) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }
}
