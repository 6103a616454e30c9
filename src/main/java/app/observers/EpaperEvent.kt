/*
 * A closed set of screen events: show or hide loading, show an error, ask for login, or report an
 * expired subscription of a given type.
 */
package app.observers

sealed class EpaperEvent {

    data class ShowSubscriptionExpire(val type: String) : EpaperEvent()
    object ShowLogin : EpaperEvent()
    object ShowLoading : EpaperEvent()
    object HideLoading : EpaperEvent()
    object ShowError : EpaperEvent()
}
