/*
 * The home screen's state changes that it shows over the current screen.
 */
package app.home

sealed class HomeState {
    /** The stored country asks for the GDPR consent and it was not given yet. */
    object GdprConsent : HomeState()
}
