/*
 * Sends tracked actions through TrackingApi on its default channel and formats dates as timestamp
 * strings. sendRequest and trackEvent set their optional user and geolocation (or profile) maps as
 * the user's properties and then track the action with its parameters. When no options are given,
 * they use the shared config.
 */
package network

import app.login.domain.LoginScreenInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import tracking.TrackingFacade
import tracking.TrackingOptions

class ApiClient(val client: LoginScreenInfo) {

    /**
     * Default for every sendRequest call: include state, batch when possible, and do not send at
     * once.
     */
    val config = TrackingOptions(
        firebase = true,
        mixpanel = true,
        branch = false
    )

    // The names the login and profile screens read the screen info and options by
    val loginScreenInfo: LoginScreenInfo get() = client
    val loginSourceInfo: LoginScreenInfo get() = client
    val trackingInfo: LoginScreenInfo get() = client
    val trackingConfig: TrackingOptions get() = config

    fun sendEvent(actionName: String, params: Map<String, Any?>, options: TrackingOptions = config) =
        TrackingFacade.trackEvent(actionName, params, options)

    /** An event with its user and profile properties, as the profile screens send it */
    fun trackEvent(
        actionName: String,
        params: Map<String, Any?>,
        user: Map<String, Any?>?,
        profile: Map<String, Any?>?,
        options: TrackingOptions = config
    ) = TrackingFacade.trackEventWithParams(actionName, params, (user.orEmpty() + profile.orEmpty()).ifEmpty { null }, null, options)

    fun sendRequest(
        actionName: String,
        params: Map<String, Any?>,
        user: Map<String, Any>? = null,
        geolocation: Map<String, Any>? = null,
        options: TrackingOptions = config
    ) {
        TrackingFacade.trackEventWithParams(actionName, params, (user.orEmpty() + geolocation.orEmpty()).ifEmpty { null }, null, options)
    }


    companion object {
        /**
         * A null date gives an empty string instead of a timestamp.
         */
        fun formatDate(date: Date?): String = date?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                .apply {
                    // Fixing UTC makes one instant format the same in any device time zone.
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                .format(it.time)
        } ?: ""
    }
}
