/*
 * Stand-in for the app-update wrapper library's flexible update flow (see
 * com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine): d_2 is its first state. It asks
 * Play for update info; a downloaded update is offered to the view for installing, an allowed
 * flexible update is started and its download followed, and anything else is nothing to update.
 * Declining the update screen or the download tells the flow breaker.
 */
package yt

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine

class i {
    class d_2 : AppUpdateLifecycleStateMachine.State() {
        private var listener: InstallStateUpdatedListener? = null

        override fun start() {
            val machine = machine ?: return
            machine.updateManager.appUpdateInfo
                .addOnSuccessListener { info -> onUpdateInfo(machine, info) }
                .addOnFailureListener { error -> machine.view.updateFailed(error) }
        }

        private fun onUpdateInfo(machine: AppUpdateLifecycleStateMachine, info: AppUpdateInfo) {
            if (machine.a !== this) return
            when {
                info.installStatus() == InstallStatus.DOWNLOADED -> offerInstall(machine)
                info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) &&
                    machine.flowBreaker.isUpdateAllowed(info) -> {
                    follow(machine)
                    machine.updateManager.startUpdateFlowForResult(
                        info,
                        AppUpdateType.FLEXIBLE,
                        machine.view.activity,
                        AppUpdateLifecycleStateMachine.REQUEST_CODE_UPDATE,
                    )
                }
                else -> machine.view.nothingToUpdate()
            }
        }

        private fun follow(machine: AppUpdateLifecycleStateMachine) {
            val installListener = InstallStateUpdatedListener { state ->
                when (state.installStatus()) {
                    InstallStatus.DOWNLOADED -> {
                        stop()
                        offerInstall(machine)
                    }
                    InstallStatus.CANCELED -> {
                        stop()
                        machine.flowBreaker.updateCancelled()
                    }
                    InstallStatus.FAILED -> {
                        stop()
                        machine.view.updateFailed(InstallException(state.installErrorCode()))
                    }
                    else -> Unit
                }
            }
            listener = installListener
            machine.updateManager.registerListener(installListener)
        }

        private fun offerInstall(machine: AppUpdateLifecycleStateMachine) {
            machine.view.updateReady { machine.updateManager.completeUpdate() }
        }

        override fun stop() {
            val installListener = listener ?: return
            listener = null
            machine?.updateManager?.unregisterListener(installListener)
        }

        override fun b(requestCode: Int, resultCode: Int): Boolean {
            if (requestCode != AppUpdateLifecycleStateMachine.REQUEST_CODE_UPDATE) return false
            if (resultCode == Activity.RESULT_CANCELED) {
                stop()
                machine?.flowBreaker?.updateCancelled()
            }
            return true
        }
    }
}
