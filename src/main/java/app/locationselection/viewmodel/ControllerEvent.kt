/*
 * Closed set of controller events, with DefaultControllerEvent as its only case.
 */
package app.locationselection.viewmodel

sealed class ControllerEvent {
    object DefaultControllerEvent : ControllerEvent()
}
