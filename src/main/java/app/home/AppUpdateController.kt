/*
 * Bundles the preferences, update config and prompt analytics that update listeners read, plus a
 * state machine slot that stays null until assigned.
 */
package app.home

import app.analytics3.AppUpdatePromptAnalytics
import com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine
import preferences.AppPreferences

/**
 * Holds the app update state shared by the update listeners.
 */
class AppUpdateController(
    val preferences: AppPreferences,
    val config: Config,
    val analytics: AppUpdatePromptAnalytics
) {
    // Field not from constructor
    var stateMachine: AppUpdateLifecycleStateMachine? = null

    /**
     * Values are held as given; this class reads neither field itself.
     */
    data class Config(
        val type: String,
        val intervalInDays: Long
    )
}
