/*
 * Stand-in for the app-update wrapper's last state: the flow has ended and nothing more runs.
 */
package app.update2

class FinishedState : BaseState()
