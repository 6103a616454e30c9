/*
 * Implements UpdateView for an in-app update prompt where only retry does anything, and every
 * other callback is left empty. retry records the prompt-shown event through TrackingFacade, using
 * analytics shared with the AppUpdateController, and then closes the activity.
 */
package app.home

import androidx.appcompat.app.AppCompatActivity
import app.analytics3.AppUpdatePromptAnalytics
import app.analytics3.AppUpdatePromptType
import tracking.TrackingFacade
import app.update2.UpdateException
import app.update2.UpdateView

class InAppPromptHandler(
    override val activity: AppCompatActivity,
    private val appUpdateController: AppUpdateController) : UpdateView {

    override fun close() {}

    override fun finish() {}

    override fun showProgress() {
        // not needed
    }

    override fun hideProgress() {
        // not needed
    }

    override fun showWarning(exception: UpdateException) {
        // not needed
    }

    override fun showError(exception: UpdateException) {
        // not needed
    }

    override fun retry() {

        // The analytics object belongs to the controller, so promptCategory persists across retry
        // calls made through it.
        val analytics = appUpdateController.analytics

        // The event is tracked only when it differs from the last tracked one
        if (analytics.promptCategory != "In-App Prompt Shown") {
            analytics.promptCategory = "In-App Prompt Shown"
            TrackingFacade.trackEvent(
                eventName = "In-App Prompt Shown",
                propertyMap = AppUpdatePromptAnalytics.buildPromptParams(AppUpdatePromptType.HARD),
                trackRequestOption = analytics.logConfig
            )
        }
        // Finishes the activity on every retry, whether or not the event was tracked.
        activity.finish()
    }
}
