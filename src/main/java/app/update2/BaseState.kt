/*
 * Base for update-flow states, which reach the view, model and navigator only through the shared
 * state machine and move on by dispatching a new state.
 */
package app.update2

import androidx.annotation.CallSuper
import app.update.AppUpdateManager

abstract class BaseState : TaggedLogger {

    /**
     * Must be assigned by the machine before any callback runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var stateMachine: StateMachine

    @CallSuper
    open fun onCreate() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}

    open fun onActivityResult(requestCode: Int, resultCode: Int): Boolean {
        return false
    }

    open fun onBackPressed() {}

    /**
     * Delegates straight to the machine, so the transition logic lives there.
     */
    fun dispatch(state: BaseState) = stateMachine.transition(state)

    fun withState(block: UpdateView.() -> Unit) {
        val view = stateMachine.getView()
        block(view)
    }

    fun getController(): AppUpdateManager = stateMachine.getNavigator()

    fun complete() = dispatch(
        CompletedState()
    )

}
