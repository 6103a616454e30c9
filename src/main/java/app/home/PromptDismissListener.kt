/*
 * Records an update prompt dismissal. It tracks a dismiss event once per change of category, then
 * stores the current time, which dismissedTime reads back from preferences.
 */
package app.home

import android.util.Log
import app.analytics3.AppUpdatePromptAnalytics
import app.analytics3.AppUpdatePromptType
import app.update2.UpdatePromptListener
import timber.log.Timber
import tracking.TrackingFacade

/**
 * Notified when the update prompt is dismissed
 */
class PromptDismissListener(
    private val updateController: AppUpdateController,
) : UpdatePromptListener {
    override val dismissedTime: Long
        get() = updateController.preferences.latestTimeUpdateCancelled

    override fun onDismiss() {
        updateController.apply {
            // Keep track of user dismiss action
            if(analytics.promptCategory != "In-App Prompt Dismissed") {
                // Storing the category guards against tracking the same dismiss twice in a row.
                analytics.promptCategory = "In-App Prompt Dismissed"
                TrackingFacade.trackEvent(
                    "In-App Prompt Dismissed",
                    AppUpdatePromptAnalytics.buildPromptParams(AppUpdatePromptType.SOFT),
                    analytics.logConfig
                )
            }
            System.currentTimeMillis().let {
                // Only log when a logger is registered
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "Saving time cancelled: $it")
                }
                // Saved even without a logger, so dismissedTime reflects the latest dismiss.
                preferences.latestTimeUpdateCancelled = it
            }
        }
    }
}
