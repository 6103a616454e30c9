/*
 * A closed set of singleton navigation targets that EpaperShareViewModel posts wrapped in Event.
 */
package epaper.viewmodel

sealed class NavigationEvent {
    object LoginRequired : NavigationEvent()
    object CityPicker : NavigationEvent()
    object OpenSubscription : NavigationEvent()
    object NoCityAvailable : NavigationEvent()
    object ShowEpaper : NavigationEvent()


}
