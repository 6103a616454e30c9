/*
 * Runs state transitions and shares one model, view and navigator among the states.
 */
package app.update2

import app.update.AppUpdateManager

interface StateMachine {

    fun transition(state: BaseState)

    fun getModel(): UpdateModel

    fun getView(): UpdateView

    fun getNavigator(): AppUpdateManager

}
