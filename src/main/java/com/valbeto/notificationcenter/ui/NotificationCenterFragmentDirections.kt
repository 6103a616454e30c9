/*
 * The notification centre's navigation action, in the shape Safe Args generates: its settings menu
 * item opens the notification settings screen with the centre's name as the source.
 */
package com.valbeto.notificationcenter.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.actions.data.SettingsDeepLinkData

class NotificationCenterFragmentDirections private constructor() {
    private class ActionNotificationPreferenceToSettings(private val data: SettingsDeepLinkData) : NavDirections {
        override val actionId: Int = R.id.action_notificationPreference_to_settings

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("source", data.source)
                putString("section", data.section)
            }
    }

    companion object {
        fun actionNotificationPreferenceToSettings(data: SettingsDeepLinkData): NavDirections =
            ActionNotificationPreferenceToSettings(data)
    }
}
