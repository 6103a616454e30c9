/*
 * Navigation asked for by the GPS screen: to the manual state and city selection.
 */
package viewmodel

sealed class CityNavigationEvent {
    object GoToSavedLocationEvent : CityNavigationEvent()
}
