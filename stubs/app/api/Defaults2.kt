/*
 * Stand-in for Play services' result callback, which R8 merged into app.core.NotificationHelper:
 * onResult receives the outcome of a pending call.
 */
package app.api

interface Defaults2 {
    fun onResult(state: ResultValue?)
}
