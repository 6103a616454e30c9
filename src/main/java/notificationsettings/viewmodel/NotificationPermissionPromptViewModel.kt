/*
 * Drives the notification permission prompt. On creation it records that the prompt was shown and
 * logs a screen-opened event, and the screen then calls back when the user accepts or skips. The
 * two init blocks run in declaration order, so the shown-state update is launched before the open
 * event is tracked.
 */
package notificationsettings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notificationsettings.domain.SetNotificationBannerPromptShownUseCase
import app.notificationsettings.domain.UpdateNotificationPermissionShownUseCase
import autostart.NotificationSettingsAnalytics
import kotlinx.coroutines.launch
import tracking.TrackingFacade
import tracking.TrackingOptions

class NotificationPermissionPromptViewModel(
    val notificationSettingsTelemetry: NotificationSettingsAnalytics,
    private val updateNotificationPermissionShownUseCase: UpdateNotificationPermissionShownUseCase,
    private val markNotificationPermissionGrantUseCase: SetNotificationBannerPromptShownUseCase,
) : ViewModel() {

    /**
     * Launched in viewModelScope, so the write is cancelled if the view model is cleared before it
     * finishes.
     */
    init {
        viewModelScope.launch {
            updateNotificationPermissionShownUseCase(Unit)
        }
    }

    init {
        TrackingFacade.trackEvent(
            eventName = "Notification Permission Screen Opened",
            propertyMap = mapOf(
                "Source" to
                    notificationSettingsTelemetry.screenInfo.source,
            ),
            trackRequestOption = TrackingOptions(firebase = true, mixpanel = true, cleverTap = false),
        )
    }

    /**
     * Records acceptance through the banner-prompt-shown use case without waiting for it to
     * finish.
     */
    fun markNotificationPermissionAccepted() {
        viewModelScope.launch {
            markNotificationPermissionGrantUseCase(Unit)
        }
    }

    /**
     * The same disabled-status map is sent as both array and updatedAt; mode may be null and is
     * passed through unchanged.
     */
    fun trackPermissionSkipped(mode: String?) {
        val changedState = mapOf("Android Notification Status" to "Disabled")
        TrackingFacade.trackEventWithParams(
            eventName = "Notification Permission Skipped",
            eventParams = mapOf(
                "Source" to notificationSettingsTelemetry.screenInfo.source,
                "Mode" to mode,
            ),
            personProperties = changedState,
            oneTimeProperties = changedState,
            options = TrackingOptions(firebase = true, mixpanel = true, cleverTap = false),
        )
    }
}
