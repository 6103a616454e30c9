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
    /** Leaves the e-paper entry screen (its screen's observer goes back for it) */
    object Close : NavigationEvent()


}
