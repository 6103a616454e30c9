/*
 * Stand-in for the app-update wrapper's update model that its states share through the state
 * machine: whether the update flow may still be shown to the user.
 */
package app.update2

interface UpdateModel {
    fun isFlowAvailable(): Boolean
}
