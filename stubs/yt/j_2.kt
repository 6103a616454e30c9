/*
 * Stand-in for the app-update wrapper library's immediate update flow (see
 * com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine): b_2 is its first state. It asks
 * Play for update info and opens the immediate update screen when an allowed update is there or
 * one is already under way, telling the view (retry) that the screen is up; otherwise the view
 * hears finish. Leaving the screen without updating tells the flow breaker and the view
 * (showError).
 */
package yt

import android.app.Activity
import app.update2.UpdateException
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
                .addOnFailureListener { error ->
                    machine.view.showError(UpdateException("Immediate update failed", error))
                }
        }

        private fun onUpdateInfo(machine: AppUpdateLifecycleStateMachine, info: AppUpdateInfo) {
            if (machine.a !== this) return
            val underWay = info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            val available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                machine.flowBreaker.isUpdateAllowed(info)
            if ((underWay || available) && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                val started = machine.updateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.IMMEDIATE,
                    machine.view.activity,
                    AppUpdateLifecycleStateMachine.REQUEST_CODE_UPDATE,
                )
                if (started) machine.view.retry()
            } else {
                machine.view.finish()
            }
        }

        override fun b(requestCode: Int, resultCode: Int): Boolean {
            if (requestCode != AppUpdateLifecycleStateMachine.REQUEST_CODE_UPDATE) return false
            if (resultCode != Activity.RESULT_OK) {
                val machine = machine ?: return true
                machine.flowBreaker.updateCancelled()
                machine.view.showError(UpdateException("Update not installed: result $resultCode"))
            }
            return true
        }
    }
}
