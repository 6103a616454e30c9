/*
 * Stand-in for the HTTP client's cookie callback that R8 merged into app.analytics2.SdkUtils
 * (a cookie store that keeps nothing), with the URL type it takes.
 */
package network

interface NetworkCallback {
    fun getCookies(url: Url): List<Any>

    fun setCookies(url: Url, list: List<Any>)
}

class Url(val value: String)
