/*
 * Closed set of outcomes that MagazineControllerViewModel publishes as events.
 */
package app.magazine.ui

sealed class ControllerEvent {
    object Allowed : ControllerEvent()
    object Denied : ControllerEvent()
    object Unknown : ControllerEvent()
}
