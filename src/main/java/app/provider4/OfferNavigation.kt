/*
 * Navigation outcomes the offer controller publishes; NavigateToOfferScreen also carries a
 * masthead flag.
 */
package app.provider4

sealed class OfferNavigation {
    data class NavigateToOfferScreen(val showMastHead: Boolean) : OfferNavigation()
    object Dismiss : OfferNavigation()
    object Close : OfferNavigation()
}
