/*
 * Stand-in for the app-update wrapper library's flexible update flow (see
 * com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine): d_2 is its first state. It asks
 * Play for update info. An allowed flexible update is started and its download followed: the
 * view hears when the download starts (hideProgress) and when it is ready (showProgress), and
 * m() then installs it. A declined update tells the flow breaker; a failure goes to showError and
 * no update to finish.
 */
package yt

import android.app.Activity
import app.update2.UpdateException
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine

/**
 * Every step of the flexible flow runs in this one state, which never hands over to another, while
 * the update wrapper library moves through separate states for checking, downloading and the
 * downloaded update.
 */
class i {
    class d_2 : AppUpdateLifecycleStateMachine.State() {
        private var listener: InstallStateUpdatedListener? = null

        override fun start() {
            val machine = machine ?: return
            machine.updateManager.appUpdateInfo
                .addOnSuccessListener { info -> onUpdateInfo(machine, info) }
                .addOnFailureListener { error -> fail(machine, error) }
        }

        private fun onUpdateInfo(machine: AppUpdateLifecycleStateMachine, info: AppUpdateInfo) {
            if (machine.a !== this) return
            when {
                info.installStatus() == InstallStatus.DOWNLOADED -> machine.view.showProgress()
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
                else -> machine.view.finish()
            }
        }

        private fun follow(machine: AppUpdateLifecycleStateMachine) {
            val installListener = InstallStateUpdatedListener { state ->
                when (state.installStatus()) {
                    InstallStatus.DOWNLOADING -> machine.view.hideProgress()
                    InstallStatus.DOWNLOADED -> {
                        stop()
                        machine.view.showProgress()
                    }
                    InstallStatus.CANCELED -> {
                        stop()
                        machine.flowBreaker.updateCancelled()
                        machine.view.finish()
                    }
                    InstallStatus.FAILED -> {
                        stop()
                        fail(machine, InstallException(state.installErrorCode()))
                    }
                    else -> Unit
                }
            }
            listener = installListener
            machine.updateManager.registerListener(installListener)
        }

        private fun fail(machine: AppUpdateLifecycleStateMachine, error: Exception) {
            machine.view.showError(UpdateException("Flexible update failed", error))
        }

        override fun m() {
            val machine = machine ?: return
            machine.updateManager.completeUpdate()
                .addOnSuccessListener { machine.view.close() }
                .addOnFailureListener { error -> fail(machine, error) }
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
                machine?.view?.finish()
            }
            return true
        }
    }
}
