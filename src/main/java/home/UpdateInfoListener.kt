/*
 * Hears Play's update info when the flexible flow starts: when an update is there and the flow
 * breaker lets the user be asked again, the flexible prompt is about to show, and its "In-App
 * Prompt Shown" event is tracked once (the shared prompt category keeps it from repeating).
 */
package home

import app.analytics3.AppUpdatePromptAnalytics
import app.analytics3.AppUpdatePromptType
import app.home.AppUpdateController
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine
import tracking.TrackingFacade

class UpdateInfoListener(
    private val flowBreaker: AppUpdateLifecycleStateMachine.FlowBreaker,
    private val updateController: AppUpdateController,
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        val promptShows = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && flowBreaker.isUpdateAllowed(info)
        val analytics = updateController.analytics
        if (promptShows && analytics.promptCategory != "In-App Prompt Shown") {
            analytics.promptCategory = "In-App Prompt Shown"
            TrackingFacade.trackEvent(
                "In-App Prompt Shown",
                AppUpdatePromptAnalytics.buildPromptParams(AppUpdatePromptType.SOFT),
                analytics.logConfig,
            )
        }
    }
}
