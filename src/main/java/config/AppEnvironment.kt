/*
 * The build environment the app runs against: its keys, its web host and the base URL of its
 * REST API. The API base URL is a setting, the system property api.base.url, which the start on
 * this machine points at the stand-in server (stubs/server); the keys are placeholders that no
 * service knows.
 */
package config

sealed class AppEnvironment(
    private val appKey: String,
    private val mixPanelToken: String,
    private val branchKey: String,
) {
    object Debug : AppEnvironment("debug-app-key", "debug-mixpanel-token", "key_test_000000000000000000000000000")

    object Release : AppEnvironment("release-app-key", "release-mixpanel-token", "key_live_000000000000000000000000000")

    fun appKey(): String = appKey

    fun mixPanelToken(): String = mixPanelToken

    fun branchKey(): String = branchKey

    fun webScheme(): String = "https"

    fun webHost(): String = "web.invalid"

    fun apiBaseUrl(): String = System.getProperty(API_BASE_URL_PROPERTY, "http://localhost/")

    /** The API's base without its trailing slash, as the image paths are joined onto it */
    val baseUrl: String
        get() = apiBaseUrl().removeSuffix("/")

    companion object {
        const val API_BASE_URL_PROPERTY = "api.base.url"
    }
}
