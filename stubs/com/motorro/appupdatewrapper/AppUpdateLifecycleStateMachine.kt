/*
 * Stand-in for the app-update wrapper library (com.motorro.appupdatewrapper), which the registry
 * does not serve: a state machine tied to an activity's lifecycle that runs Play's in-app update
 * flow through the public AppUpdateManager API. a is the current state and e(state) moves to a
 * state, which starts while the lifecycle is started. The view (the app's app.update2.UpdateView)
 * shows the flow, and the flow breaker decides whether the user may be asked again. The first
 * states are yt.i.d_2 (flexible) and yt.j_2.b_2 (immediate).
 */
package com.motorro.appupdatewrapper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.update2.UpdateView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

class AppUpdateLifecycleStateMachine(
    private val lifecycle: Lifecycle,
    val updateManager: AppUpdateManager,
    val view: UpdateView,
    val flowBreaker: FlowBreaker,
) : DefaultLifecycleObserver {

    var a: State = State.Idle()
        private set

    init {
        lifecycle.addObserver(this)
    }

    fun e(state: State) {
        a.stop()
        a = state
        state.machine = this
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            state.start()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        a.start()
    }

    override fun onStop(owner: LifecycleOwner) {
        a.stop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        e(State.Idle())
        lifecycle.removeObserver(this)
    }

    /** Decides whether the user may be asked to update, and hears when they decline. */
    interface FlowBreaker {
        fun isUpdateAllowed(info: AppUpdateInfo): Boolean

        fun updateCancelled()
    }

    abstract class State {
        var machine: AppUpdateLifecycleStateMachine? = null

        open fun start() {}

        open fun stop() {}

        /** Handles the result of the update screen; false when the request is not the update's. */
        open fun b(requestCode: Int, resultCode: Int): Boolean = false

        /** The user asks to install a downloaded update. */
        open fun m() {}

        class Idle : State()
    }

    companion object {
        const val REQUEST_CODE_UPDATE = 1050
    }
}
