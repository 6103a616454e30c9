/*
 * Something the app can open; the only kind is a deep link string paired with an intent action.
 */
package app.deeplink6

sealed class Openable {
    data class DeepLinkOpenable(val deepLink: String, val action: String = "com.valbeto.action.INTERNAL_DEEP_LINK"): Openable()
}
