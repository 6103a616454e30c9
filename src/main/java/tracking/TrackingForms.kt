/*
 * Two more forms in which feature code asks TrackingFacade for an event (the news feed host's
 * telemetry among them): options given as per-backend switches ("firebaseEnabled",
 * "comscoreEnabled", "mixpanelEnabled"; a timed event starts the event's timer), and an event given
 * by channel with its properties, increments, user and super properties in one call.
 */
package tracking

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TrackingOptions(
    firebaseEnabled: Boolean,
    comscoreEnabled: Boolean = false,
    mixpanelEnabled: Boolean = true,
    timedEvent: Boolean = false,
) = TrackingOptions(firebase = firebaseEnabled, comscore = comscoreEnabled, mixpanel = mixpanelEnabled)

/**
 * Options that send to the custom tracker (CleverTap) as well, beside Firebase and Comscore (the
 * profile screen's rating and feedback events)
 */
fun TrackingOptions(customTrackerEnabled: Boolean) =
    TrackingOptions(firebase = true, comscore = true, mixpanel = false, cleverTap = customTrackerEnabled)

@Suppress("UNUSED_PARAMETER")
fun TrackingFacade.track(
    channel: TrackingChannel,
    eventName: String,
    properties: Map<String?, Any?>?,
    comscoreProperties: Map<String, Any?>?,
    incrementProperties: Map<String, Int>?,
    userProperties: Map<String, Any?>?,
    superProperties: Map<String, Any?>?,
    options: TrackingOptions,
) {
    val eventProperties = properties.orEmpty().filterKeys { it != null }.mapKeys { it.key!! }
    trackProperties(eventName, eventProperties, comscoreProperties, incrementProperties, null, null, null, options)
    val profile = userProperties.orEmpty() + superProperties.orEmpty()
    if (profile.isNotEmpty()) setProperties(profile)
}

/** An event with the people counters it adds to, the people properties it sets, and those it sets only once */
fun TrackingFacade.trackEvent(
    eventName: String,
    propertyMap: Map<String, Any?>,
    peopleIncrements: Map<String, Int>?,
    peopleProperties: Map<String, Any?>?,
    peopleOnceProperties: Map<String, Any?>?,
    options: TrackingOptions,
) {
    trackProperties(eventName, propertyMap, null, peopleIncrements, null, null, null, options)
    peopleProperties?.let { setProperties(it) }
    peopleOnceProperties?.let { tracker.setUserPropertiesOnce(it, options) }
}

/** An event on the backends that the options choose */
fun TrackingFacade.logEvent(eventName: String, propertyMap: Map<String, Any?>, options: TrackingOptions) =
    trackEvent(eventName, propertyMap, options)

/** An event with the people counters it adds to, for the signed-in member */
fun TrackingFacade.trackEventWithMemberId(
    eventName: String,
    propertyMap: Map<String, Any?>,
    incrementProperties: Map<String, Int>?,
    options: TrackingOptions,
) = trackProperties(eventName, propertyMap, null, incrementProperties, null, null, null, options)
