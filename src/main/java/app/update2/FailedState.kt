/*
 * Failure state: on resume it logs the error and shows it only when the model reports the flow
 * available; either way it ends by dispatching CompletedState.
 */
package app.update2

import androidx.annotation.VisibleForTesting
import logging.logger

class FailedState(@VisibleForTesting val error: UpdateException) : BaseState() {

    override fun onResume() {
        logger().debug("onResume")

        logger().error(error, "Application update failure: ")
        // The view is only touched while the update flow is still usable
        if (stateMachine.getModel().isFlowAvailable()) {
            withState {
                showError(error)
                complete()
            }
        } else {
            logger().debug("Update flow broken")
            // The view is skipped, but the flow still moves to CompletedState.
            complete()
        }
    }

}
