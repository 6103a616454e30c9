/*
 * The channel an event is tracked on (TECH for the app's own diagnostics), and the forms in which
 * the referral logger asks TrackingFacade for an event: by channel, name and parameters, with
 * options given as "tracking enabled, with the Google (Firebase) paths, with AppsFlyer" (the app
 * has no AppsFlyer SDK, so that switch has nothing to turn on).
 */
package tracking

enum class TrackingChannel { DEFAULT, TECH }

fun TrackingFacade.trackEventWithParams(
    channel: TrackingChannel,
    eventName: String,
    eventParams: Map<String, Any?>,
    options: TrackingOptions,
) = trackEvent(eventName, eventParams, options)

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TrackingOptions(enabled: Boolean, includeGmsPaths: Boolean, includeAppsFlyer: Boolean) =
    TrackingOptions(firebase = enabled && includeGmsPaths, mixpanel = enabled)
