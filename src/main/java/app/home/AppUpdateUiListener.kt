/*
 * Turns update callbacks into UI actions. Errors and finish call onFinished. hideProgress shows a
 * downloading message and tracks a click once. showProgress offers an Install action that calls
 * into the shared controller's state machine. Warnings, retry and close do nothing.
 */
package app.home

import androidx.appcompat.app.AppCompatActivity
import app.analytics3.AppUpdatePromptAnalytics
import app.analytics3.AppUpdatePromptType
import app.update2.UpdateException
import app.update2.UpdateView
import tracking.TrackingFacade

/**
 * App update UI listener
 */
class AppUpdateUiListener(
    override val activity: AppCompatActivity,
    private val onFinished: () -> Unit,
    private val showMessage: (title: String, action: String?, onAction: (() -> Unit)?) -> Unit,
    private val updateController: AppUpdateController,
) : UpdateView {
    override fun showError(e: UpdateException) {
        onFinished()
    }

    override fun showWarning(e: UpdateException) {
        //Nothing to do, yet...
    }

    override fun showProgress() {
        // Offer to install the downloaded update.
        showMessage("Update ready", "Install") {
            // The state machine may still be null; the safe calls then make the Install action do
            // nothing.
            val stateMachine = updateController.stateMachine
            stateMachine?.a?.m()
        }
    }

    override fun retry() {
        //We won't retry.
    }

    override fun finish() {
        onFinished()
    }

    override fun close() {
        //Nothing to do, yet...
    }

    override fun hideProgress() {
        // AppUpdateWrapper download started
        showMessage("Downloading Update...", null, null)

        updateController.apply {
            // Keep track of user action
            if (analytics.promptCategory != "In-App Prompt Clicked") {
                // Setting the category first means repeated hideProgress calls track the click
                // only once, until another category is set.
                analytics.promptCategory = "In-App Prompt Clicked"
                TrackingFacade.trackEvent(
                    "In-App Prompt Clicked",
                    AppUpdatePromptAnalytics.buildPromptParams(AppUpdatePromptType.SOFT) + mapOf(Pair("CTA", "Click")),
                    analytics.logConfig
                )
            }
        }
    }
}
