/*
 * On resume, logs the error and shows it as a warning, then dispatches FinishedState directly,
 * bypassing CompletedState and its finish() call.
 */
package app.update2

import androidx.annotation.VisibleForTesting
import logging.logger

class WarningState(@VisibleForTesting val error: UpdateException) : BaseState() {

    override fun onResume() {
        logger().debug("onResume")

        logger().error(error, "Application update failure: ")
        withState {
            showWarning(error)
            dispatch(FinishedState())
        }
    }

}
