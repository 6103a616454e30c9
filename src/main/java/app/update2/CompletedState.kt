/*
 * On resume, tells the view to finish and then dispatches FinishedState.
 */
package app.update2

import logging.logger

class CompletedState : BaseState() {

    override fun onResume() {
        logger().debug("onResume")

        logger().debug("Completing...")
        withState {
            finish()
            dispatch(FinishedState())
        }
    }

}
