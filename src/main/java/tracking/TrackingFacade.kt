/*
 * A single process-wide analytics entry point. The object owns one TrackingTrigger, and every call
 * is forwarded to it. The TrackingApi methods pass their arguments through unchanged. trackEvent
 * and setUserId are extra shortcuts beyond the interface.
 */
package tracking

import com.valbeto.tracking.TrackingTrigger

object TrackingFacade : TrackingApi {

    /**
     * Created when the object is first accessed, which Kotlin makes thread-safe; it is then shared
     * by all callers.
     */
    internal val tracker: TrackingTrigger = TrackingTrigger()

    /**
     * Overrides cannot redeclare defaults, so they inherit them from TrackingApi. For example,
     * SubscriptionTracker passes only the Mixpanel and Branch maps, and the Firebase and Comscore
     * maps arrive as null.
     */
    override fun track(
        firebasePropertyMap: Map<String, Any>?,
        comscorePropertyMap: Map<String, Any>?,
        mixpanelPropertyMap: Map<String, Any>?,
        branchPropertyMap: Map<String, Any>?,
        trackRequestOption: TrackingOptions
    ) {
        return tracker.track(
            firebasePropertyMap = firebasePropertyMap,
            comscorePropertyMap = comscorePropertyMap,
            mixpanelPropertyMap = mixpanelPropertyMap,
            branchPropertyMap = branchPropertyMap,
            trackRequestOption = trackRequestOption
        )
    }

    override fun trackWithFlags(
        eventName: String,
        category: String?,
        sourceName: String?,
        label: String?,
        slug: String?,
        mixpanelCounts: Map<String, Int>?,
        trackingOptions: TrackingOptions,
        newUser: Boolean
    ) {
        tracker.trackWithFlags(
            eventName,
            category,
            sourceName,
            label,
            slug,
            mixpanelCounts,
            trackingOptions,
            newUser
        )
    }

    override fun trackProperties(
        eventName: String, propertyMap: Map<String, Any?>,
        comscoreProperties: Map<String, Any?>?,
        mixpanelCounts: Map<String, Int>?,
        branchProperties: Map<String, Any>?,
        cleverTapProperties: Map<String, Any>?,
        dbId: String?,
        trackRequestOption: TrackingOptions
    ) {
        tracker.trackProperties(
            eventName,
            propertyMap,
            comscoreProperties,
            mixpanelCounts,
            branchProperties,
            cleverTapProperties,
            dbId,
            trackRequestOption
        )
    }

    /**
     * Unlike trackProperties, values may be null here, which lets callers pass optional fields
     * without filtering them.
     */
    fun trackEvent(eventName: String, propertyMap: Map<String, Any?>, trackRequestOption: TrackingOptions) {
        tracker.trackSimpleEvent(eventName, propertyMap, trackRequestOption)
    }

    /** The facade as the screens reach it through its instance */
    val instance: TrackingFacade get() = this

    /** An event with no properties, on the default backends */
    fun log(eventName: String) = trackEvent(eventName, emptyMap(), TrackingOptions())

    /**
     * Sets user properties (device ids, the profile's location) on the backends the options
     * choose, as the tracker's setUserProperties does; null values are left out.
     */
    fun trackWithDefaultsAsFacade(params: Map<String, Any?>, options: TrackingOptions = TrackingOptions()) {
        val properties = params.filterValues { it != null }.mapValues { it.value!! }
        tracker.setUserProperties(properties, properties, options)
    }

    /** Profile, set-once and list user properties together, set as trackWithDefaultsAsFacade sets them */
    fun trackWithDefaults(
        profileProperties: Map<String, Any?> = emptyMap(),
        onceProperties: Map<String, Any?> = emptyMap(),
        listPropsMap: Map<String, List<Any?>> = emptyMap(),
        trackRequestOption: TrackingOptions = TrackingOptions(),
    ) = trackWithDefaultsAsFacade(onceProperties + profileProperties + listPropsMap, trackRequestOption)

    /** Super properties (Mixpanel's) and user properties (CleverTap's profile), as the tracker sets them */
    fun trackWithDefaults(
        superProperties: Map<String, Any>,
        userProperties: Map<String, Any>,
        trackRequestOption: TrackingOptions,
    ) = tracker.setUserProperties(superProperties, userProperties, trackRequestOption)

    /**
     * Names the signed-in user to the default backends, through the tracker's identify.
     */
    fun setUserId(userId: String) {
        tracker.identify(userId, TrackingOptions())
    }

    /**
     * An event with its parameters, together with the person properties it sets and the
     * properties sent once with it; null values of the person properties are left out.
     */
    fun trackEventWithParams(
        eventName: String,
        eventParams: Map<String, Any?>,
        personProperties: Map<String, Any?>? = null,
        oneTimeProperties: Map<String, Any?>? = null,
        options: TrackingOptions,
    ) {
        personProperties?.let { properties ->
            val values = properties.filterValues { it != null }.mapValues { it.value!! }
            tracker.setUserProperties(values, values, options)
        }
        tracker.trackSimpleEvent(eventName, eventParams + oneTimeProperties.orEmpty(), options)
    }

    /** Starts the timer of an event, so that its duration goes with it when it is tracked */
    fun timeEvent(eventName: String) = tracker.trackTimeEvent(eventName)

    /** User properties: Mixpanel's super and people properties and the CleverTap profile; null values are left out */
    fun setProperties(properties: Map<String, Any?>) {
        val values = properties.filterValues { it != null }.mapValues { it.value!! }
        tracker.setUserProperties(values, values, TrackingOptions(mixpanel = true, cleverTap = true))
    }

    /** An event on the backends that the options choose (trackEvent under the name screens call) */
    fun track(eventName: String, properties: Map<String, Any?>, options: TrackingOptions) =
        trackEvent(eventName, properties, options)

    /** An event sent from a screen, with the source that the screen was reached from */
    fun track(eventName: String, properties: Map<String, Any?>, screenInfo: app.ui.base.ScreenInfo) =
        trackEvent(eventName, properties, screenInfo.source)

    /** An event with the source it is sent from, as "Source" where the properties name none */
    fun trackEvent(eventName: String, properties: Map<String, Any?>, source: String) =
        trackEvent(eventName, mapOf("Source" to source) + properties, TrackingOptions())
}
