/*
 * Hands the app's analytics to each SDK that an event's TrackingOptions enable: Firebase Analytics,
 * Mixpanel, CleverTap, Comscore and Branch. The SDK handles are set once at start-up and shared by
 * every TrackingTrigger, so the one TrackingFacade owns reaches the SDKs that DBApplication sets on
 * TrackingManager's; a backend whose handle is not set yet is skipped. As activity callbacks it tells
 * Comscore when the app enters and leaves the foreground, and its process observer flushes Mixpanel's
 * queue when the app goes to the background. Each call handed to an SDK is logged under
 * "Tracking_<SDK>".
 */
package com.valbeto.tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.repository.AuthRepository
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.branch.referral.Branch
import io.branch.referral.util.BranchEvent
import org.json.JSONArray
import org.json.JSONException
import onboard.data.UserPreferences
import org.json.JSONObject
import preferences.AppPreferences
import timber.log.Timber
import tracking.TrackingOptions
import java.lang.ref.WeakReference

class TrackingTrigger : Application.ActivityLifecycleCallbacks {

    var mixPanelAPI: MixpanelAPI
        get() = mixpanel ?: throw UninitializedPropertyAccessException("Mixpanel is not set up")
        set(value) {
            mixpanel = value
        }

    val isMixPanelInitialized: Boolean
        get() = mixpanel != null

    var firebaseAnalytics: FirebaseAnalytics?
        get() = firebase
        set(value) {
            firebase = value
        }

    var engagementApi: CleverTapAPI?
        get() = cleverTap
        set(value) {
            cleverTap = value
        }

    var contextReference: WeakReference<Context>?
        get() = context
        set(value) {
            context = value
        }

    /** The onboarding state, the key-value store and the auth repository that the start hands in */
    var trackingDataSource: UserPreferences? = null

    var keyValueStore: AppPreferences? = null

    var authRepository: AuthRepository? = null

    /** Flushes Mixpanel's queue each time the app goes to the background. */
    val appLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            mixpanel?.flush()
        }
    }

    /** Sends Mixpanel's queued events and profile updates now. */
    fun flush() {
        mixpanel?.flush()
    }

    /** An event whose values may be null; null values are left out. */
    fun trackSimpleEvent(eventName: String, propertyMap: Map<String, Any?>, trackRequestOption: TrackingOptions) {
        val properties = propertyMap.nonNullValues()
        send(eventName, properties, properties, properties, properties, properties, trackRequestOption)
    }

    /**
     * An event with the shared properties and, per backend, its own: Comscore, Branch and CleverTap
     * take theirs where given and the shared ones otherwise, and Mixpanel also increments the
     * user's counts. A dbId is sent along as the "DBID" property; null values are left out.
     */
    fun trackProperties(
        eventName: String,
        propertyMap: Map<String, Any?>,
        comscoreProperties: Map<String, Any?>?,
        mixpanelCounts: Map<String, Int>?,
        branchProperties: Map<String, Any>?,
        cleverTapProperties: Map<String, Any>?,
        dbId: String?,
        trackRequestOption: TrackingOptions,
    ) {
        val properties = propertyMap.nonNullValues().let { if (dbId == null) it else it + ("DBID" to dbId) }
        send(
            eventName,
            properties,
            comscoreProperties?.nonNullValues() ?: properties,
            properties,
            branchProperties ?: properties,
            cleverTapProperties ?: properties,
            trackRequestOption,
        )
        if (trackRequestOption.mixpanel && mixpanelCounts != null) {
            backend("Mixpanel", "increment $mixpanelCounts", mixpanel) { it.people.increment(mixpanelCounts) }
        }
    }

    /**
     * An event described in JSON, as the web pages send it: the event's properties, super
     * properties to register, people properties to set and to set once, and people counts to
     * increment. The user's properties go to Mixpanel before the event, so the event carries the
     * new super properties. Mixpanel takes the event's JSON as it is when forceJsonMixpanelApi is
     * set, and as a map otherwise.
     */
    fun trackWithFlags(
        eventName: String,
        properties: String?,
        superProperties: String?,
        people: String?,
        peopleOnce: String?,
        peopleIncrementMap: Map<String, Int>?,
        trackingOptions: TrackingOptions,
        forceJsonMixpanelApi: Boolean,
    ) {
        val eventJson = properties.toJsonObject()
        val eventProperties = eventJson?.toMap().orEmpty()
        if (trackingOptions.mixpanel) {
            superProperties.toJsonObject()?.let { json -> backend("Mixpanel", "super $json", mixpanel) { it.registerSuperProperties(json) } }
            people.toJsonObject()?.let { json -> backend("Mixpanel", "people $json", mixpanel) { it.people.set(json) } }
            peopleOnce.toJsonObject()?.let { json -> backend("Mixpanel", "people once $json", mixpanel) { it.people.setOnce(json) } }
            peopleIncrementMap?.let { counts -> backend("Mixpanel", "increment $counts", mixpanel) { it.people.increment(counts) } }
            if (forceJsonMixpanelApi) backend("Mixpanel", "$eventName $eventJson", mixpanel) { it.track(eventName, eventJson ?: JSONObject()) }
        }
        send(
            eventName,
            eventProperties,
            eventProperties,
            if (forceJsonMixpanelApi) null else eventProperties,
            eventProperties,
            eventProperties,
            trackingOptions,
        )
    }

    /**
     * User properties, with no event: Firebase's as user properties, Comscore's as persistent
     * labels, Mixpanel's as people properties, and the fourth map as the CleverTap profile and as
     * Branch request metadata.
     */
    fun track(
        firebasePropertyMap: Map<String, Any>?,
        comscorePropertyMap: Map<String, Any>?,
        mixpanelPropertyMap: Map<String, Any>?,
        branchPropertyMap: Map<String, Any>?,
        trackRequestOption: TrackingOptions,
    ) {
        if (trackRequestOption.firebase && firebasePropertyMap != null) {
            backend("Firebase", "user $firebasePropertyMap", firebase) { api ->
                firebasePropertyMap.forEach { (key, value) -> api.setUserProperty(key.firebaseName(24), value.toString()) }
            }
        }
        if (trackRequestOption.comscore && comscorePropertyMap != null) {
            backend("Comscore", "labels $comscorePropertyMap", Unit) {
                com.comscore.Analytics.getConfiguration().addPersistentLabels(comscorePropertyMap.mapValues { it.value.toString() })
            }
        }
        if (trackRequestOption.mixpanel && mixpanelPropertyMap != null) {
            backend("Mixpanel", "people $mixpanelPropertyMap", mixpanel) { it.people.set(JSONObject(mixpanelPropertyMap.toJsonValues())) }
        }
        if (trackRequestOption.cleverTap && branchPropertyMap != null) {
            backend("CleverTap", "profile $branchPropertyMap", cleverTap) { it.pushProfile(branchPropertyMap) }
        }
        if (trackRequestOption.branch && branchPropertyMap != null) {
            backend("Branch", "metadata $branchPropertyMap", branch()) { api ->
                branchPropertyMap.forEach { (key, value) -> api.setRequestMetadata(key, value.toString()) }
            }
        }
    }

    /** Starts Mixpanel's timer for the event, so its duration goes with it when it is tracked. */
    fun trackTimeEvent(eventName: String) {
        backend("Mixpanel", "time $eventName", mixpanel) { it.timeEvent(eventName) }
    }

    /** Names the user to each enabled SDK. */
    fun identify(userId: String, trackingOptions: TrackingOptions) {
        if (trackingOptions.firebase) backend("Firebase", "identify $userId", firebase) { it.setUserId(userId) }
        if (trackingOptions.mixpanel) {
            backend("Mixpanel", "identify $userId", mixpanel) {
                it.identify(userId)
                it.people.identify(userId)
            }
        }
        if (trackingOptions.cleverTap) {
            backend("CleverTap", "identify $userId", cleverTap) { it.onUserLogin(mapOf<String, Any>("Identity" to userId)) }
        }
        if (trackingOptions.branch) backend("Branch", "identify $userId", branch()) { it.setIdentity(userId) }
    }

    /** Mixpanel's map becomes super and people properties, CleverTap's the user's profile. */
    fun setUserProperties(
        mixpanelProperties: Map<String, Any>,
        cleverTapProperties: Map<String, Any>,
        trackingConfig: TrackingOptions,
    ) {
        if (trackingConfig.mixpanel) {
            backend("Mixpanel", "super $mixpanelProperties", mixpanel) {
                it.registerSuperPropertiesMap(mixpanelProperties)
                it.people.setMap(mixpanelProperties)
            }
        }
        if (trackingConfig.cleverTap) {
            backend("CleverTap", "profile $cleverTapProperties", cleverTap) { it.pushProfile(cleverTapProperties) }
        }
    }

    /** Mixpanel's people properties that are set only where the user's profile has none yet. */
    fun setUserPropertiesOnce(propertyMap: Map<String, Any?>, trackingConfig: TrackingOptions) {
        val properties = propertyMap.nonNullValues()
        if (trackingConfig.mixpanel) backend("Mixpanel", "people once $properties", mixpanel) { it.people.setOnceMap(properties) }
    }

    /** Forgets the user in Firebase and Branch; Mixpanel is reset by the caller. */
    fun onUserLogout() {
        backend("Firebase", "logout", firebase) { it.setUserId(null) }
        backend("Branch", "logout", branch()) { it.logout() }
    }

    override fun onActivityResumed(activity: Activity) {
        backend("Comscore", "foreground", Unit) { com.comscore.Analytics.notifyEnterForeground() }
    }

    override fun onActivityPaused(activity: Activity) {
        backend("Comscore", "background", Unit) { com.comscore.Analytics.notifyExitForeground() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    private fun send(
        eventName: String,
        firebaseProperties: Map<String, Any>,
        comscoreProperties: Map<String, Any>,
        mixpanelProperties: Map<String, Any>?,
        branchProperties: Map<String, Any>,
        cleverTapProperties: Map<String, Any>,
        options: TrackingOptions,
    ) {
        if (options.firebase) {
            backend("Firebase", "$eventName $firebaseProperties", firebase) {
                it.logEvent(eventName.firebaseName(40), firebaseProperties.toBundle())
            }
        }
        if (options.comscore) {
            backend("Comscore", "$eventName $comscoreProperties", Unit) {
                com.comscore.Analytics.notifyHiddenEvent(comscoreProperties.mapValues { it.value.toString() } + ("event" to eventName))
            }
        }
        if (options.mixpanel && mixpanelProperties != null) {
            backend("Mixpanel", "$eventName $mixpanelProperties", mixpanel) {
                it.track(eventName, JSONObject(mixpanelProperties.toJsonValues()))
            }
        }
        if (options.branch) {
            backend("Branch", "$eventName $branchProperties", context?.get()) { context ->
                val event = BranchEvent(eventName)
                branchProperties.forEach { (key, value) -> event.addCustomDataProperty(key, value.toString()) }
                event.logEvent(context)
            }
        }
        if (options.cleverTap) {
            backend("CleverTap", "$eventName $cleverTapProperties", cleverTap) { it.pushEvent(eventName, cleverTapProperties) }
        }
    }

    /**
     * Runs one SDK's part when its handle is set, and logs it under "Tracking_<SDK>" as the app's
     * other tracking logs are; an SDK that fails is logged and the others still get the event.
     */
    private inline fun <T : Any> backend(name: String, what: String, handle: T?, call: (T) -> Unit) {
        if (handle == null) return
        try {
            call(handle)
            if (Timber.treeCount > 0) Timber.tag("Tracking_$name").log(Log.VERBOSE, null as Throwable?, what)
        } catch (e: Exception) {
            if (Timber.treeCount > 0) Timber.tag("Tracking_$name").log(Log.WARN, e, "failed: $what")
        } catch (e: LinkageError) {
            if (Timber.treeCount > 0) Timber.tag("Tracking_$name").log(Log.WARN, e, "SDK not available: $what")
        }
    }

    private fun branch(): Branch? = Branch.getInstance()

    private companion object {
        @Volatile var mixpanel: MixpanelAPI? = null
        @Volatile var firebase: FirebaseAnalytics? = null
        @Volatile var cleverTap: CleverTapAPI? = null
        @Volatile var context: WeakReference<Context>? = null

        fun Map<String, Any?>.nonNullValues(): Map<String, Any> {
            val result = LinkedHashMap<String, Any>()
            forEach { (key, value) -> if (value != null) result[key] = value }
            return result
        }

        /** Firebase takes names of letters, digits and underscores, starting with a letter. */
        fun String.firebaseName(maxLength: Int): String =
            trim().replace(Regex("[^A-Za-z0-9_]+"), "_").trimStart('_').take(maxLength)

        fun Map<String, Any>.toBundle(): Bundle = Bundle().also { bundle ->
            forEach { (key, value) ->
                val name = key.firebaseName(40)
                when (value) {
                    is String -> bundle.putString(name, value.take(100))
                    is Int -> bundle.putLong(name, value.toLong())
                    is Long -> bundle.putLong(name, value)
                    is Float -> bundle.putDouble(name, value.toDouble())
                    is Double -> bundle.putDouble(name, value)
                    is Boolean -> bundle.putString(name, value.toString())
                    else -> bundle.putString(name, value.toString().take(100))
                }
            }
        }

        fun Map<String, Any>.toJsonValues(): Map<String, Any> =
            mapValues { (_, value) -> if (value is Collection<*>) JSONArray(value) else value }

        fun String?.toJsonObject(): JSONObject? =
            if (isNullOrBlank()) null else try { JSONObject(this) } catch (e: JSONException) { null }

        fun JSONObject.toMap(): Map<String, Any> =
            keys().asSequence().associateWith { get(it) }
    }
}
