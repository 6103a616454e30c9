/*
 * Contract for sending analytics. track takes an optional property map per backend, with no event
 * name. trackWithFlags builds a named event from category, source, label, slug and counts.
 * trackProperties sends a named event with shared and per-backend properties. TrackingOptions
 * picks the backends in every case.
 */
package tracking

interface TrackingApi {

    fun track(
        firebasePropertyMap: Map<String, Any>? = null,
        comscorePropertyMap: Map<String, Any>? = null,
        mixpanelPropertyMap: Map<String, Any>? = null,
        branchPropertyMap: Map<String, Any>? = null,
        trackRequestOption: TrackingOptions = TrackingOptions()
    )

    fun trackWithFlags(
        eventName: String,
        category: String?,
        sourceName: String?,
        label: String?,
        slug: String?,
        mixpanelCounts: Map<String, Int>?,
        trackingOptions: TrackingOptions,
        newUser: Boolean
    )

    fun trackProperties(
        eventName: String,
        propertyMap: Map<String, Any?>,
        comscoreProperties: Map<String, Any?>? = null,
        mixpanelCounts: Map<String, Int>? = null,
        branchProperties: Map<String, Any>? = null,
        cleverTapProperties: Map<String, Any>? = null,
        dbId: String? = null,
        trackRequestOption: TrackingOptions
    )
}
