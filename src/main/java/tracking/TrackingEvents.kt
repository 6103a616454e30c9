/*
 * The facade's call for a named event with its properties (null ones included), sent to the
 * backends that the options enable.
 */
package tracking

fun TrackingFacade.trackEventWithParams(
    eventName: String,
    props: Map<String, Any?>?,
    options: TrackingOptions = TrackingOptions(),
) = trackEvent(eventName, props.orEmpty(), options)
