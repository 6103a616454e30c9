/*
 * Stand-in for the app-update wrapper library's immediate update flow (see
 * com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine): b_2 is its first state. It asks
 * Play for update info and starts the immediate update screen when an allowed update is there
 * or one is already under way; otherwise there is nothing to update. Leaving the screen without
 * updating tells the flow breaker and the view.
 */
package yt

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine

class j_2 {
    class b_2 : AppUpdateLifecycleStateMachine.State() {
        override fun start() {
            val machine = machine ?: return
            machine.updateManager.appUpdateInfo
                .addOnSuccessListener { info -> onUpdateInfo(machine, info) }
                .addOnFailureListener { error -> machine.view.updateFailed(error) }
        }

        private fun onUpdateInfo(machine: AppUpdateLifecycleStateMachine, info: AppUpdateInfo) {
            if (machine.a !== this) return
            val underWay = info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            val available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                machine.flowBreaker.isUpdateAllowed(info)
            if ((underWay || available) && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                machine.updateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.IMMEDIATE,
                    machine.view.activity,
                    AppUpdateLifecycleStateMachine.REQUEST_CODE_UPDATE,
                )
            } else {
                machine.view.nothingToUpdate()
            }
        }

        override fun b(requestCode: Int, resultCode: Int): Boolean {
            if (requestCode != AppUpdateLifecycleStateMachine.REQUEST_CODE_UPDATE) return false
            if (resultCode != Activity.RESULT_OK) {
                val machine = machine ?: return true
                machine.flowBreaker.updateCancelled()
                machine.view.updateFailed(IllegalStateException("Update not installed: result $resultCode"))
            }
            return true
        }
    }
}
