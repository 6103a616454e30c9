/*
 * Stores notification state in app preferences: whether notification permission was granted
 * (default false) and a banner prompt session count (default 0). Each is read and written through
 * a delegated property bound to its Key string.
 */
package notification2

import android.app.Application

import preferences.BasePreferences
import preferences.PreferenceKey

class NotificationSettings(application: Application) : BasePreferences<NotificationSettings.Key>(application, 28) {

    enum class Key(override val key: String) : PreferenceKey {
        NOTIFICATION_PERMISSION_GRANTED("notification_permission_granted"),

        NOTIFICATION_BANNER_SESSION("notification_banner_session")
    }

    var notificationPermissionGranted: Boolean by booleanPref(Key.NOTIFICATION_PERMISSION_GRANTED, false)

    var notificationBannerPromptSessionCount: Long by longPref(Key.NOTIFICATION_BANNER_SESSION, 0)
}
