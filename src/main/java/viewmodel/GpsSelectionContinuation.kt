/*
 * What the user chose on the GPS screen once it showed a location: done with it, or back to
 * choosing the state and city by hand.
 */
package viewmodel

sealed class GpsSelectionContinuation {
    object DoneState : GpsSelectionContinuation()
    object CityReSelectionState : GpsSelectionContinuation()
}
