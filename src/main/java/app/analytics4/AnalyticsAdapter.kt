/*
 * Adapts one untyped delegate to three interfaces by casting it per call. Results come through a
 * LocationResultSource, events through an AnalyticsHost, and location requests through a
 * FusedLocationProviderClient. Each method therefore works only when the delegate implements that
 * method's cast target, and otherwise throws ClassCastException.
 */
package app.analytics4

import android.os.Bundle
import android.text.TextUtils
import preferences.ConfigPreferences
import com.google.android.gms.location.FusedLocationProviderClient

class AnalyticsAdapter(var delegate: Any) :
    LogEventSink,
    LocationHost,
    LocationResultSource {

    constructor(configPreferences: ConfigPreferences) : this(delegate = configPreferences)

    override fun getResult(): Any {
        // The delegate's result must be a SupportPayload; it is wrapped in a new SupportResult.
        val payload: SupportPayload = (this.delegate as LocationResultSource).getResult() as SupportPayload
        return SupportResult(payload)
    }

    override fun logEvent(eventName: String?, params: Bundle?) {
        // A null or empty event name is never queued; the error is logged only when the host has
        // app info.
        if (TextUtils.isEmpty(eventName)) {
            val appInfoSink: AppInfoSink? = (this.delegate as AnalyticsHost).appInfo
            if (appInfoSink != null) {
                appInfoSink.logger.error.log("_err", "AppId not known when logging event")
            }
        } else {
            (this.delegate as AnalyticsHost).executor.execute(AnalyticsEvent(this, eventName, params))
        }
    }

    override fun requestLocation(priority: LocationRequestParams, listener: Any) {
        // The result of getLastLocation goes straight to the listener's onResult, which the
        // listener must support as a LocationCallbackHolder.
        val fusedLocationProviderClient = this.delegate as FusedLocationProviderClient
        val prior: LocationServiceClient = priority as LocationServiceClient
        listener as LocationCallbackHolder
        listener.onResult(prior.getLastLocation(fusedLocationProviderClient.b))
    }
}
