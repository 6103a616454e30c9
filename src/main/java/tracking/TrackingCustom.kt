/*
 * One more form in which feature code asks TrackingFacade for an event (the profile's telemetry):
 * options that turn on the custom tracker, the app's CleverTap profile, beside the defaults.
 */
package tracking

@Suppress("FunctionName")
fun TrackingOptions(customTrackerEnabled: Boolean) = TrackingOptions(cleverTap = customTrackerEnabled)
