/*
 * Serves two flags from the SDK's product-config component and seeds it with the flags' declared
 * values as defaults. Construction passes those defaults to k and registers this object through
 * O0. In controller mode it also sets o_2.c to 2 and persists device network reporting. Reads
 * return the stored string for a key once the component reports itself initialized, and otherwise
 * return a fallback from CTProductConfigConstants. fetch throttles on an empty guid or on a request made within the
 * last second before it queues a fetch event. reset clears the stored maps and erases the
 * persisted configs.
 */
package featureflags.providers

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.config.flags.ConfigFlag
import app.config.flags.RemoteConfigFlag
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.product_config.CTProductConfigConstants
import com.clevertap.android.sdk.product_config.CTProductConfigListener
import o0.k0_2
import o0.o_2
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.TimeUnit

internal class CleverTapProductConfigProvider(
    context: Context,
    isControllerEnabled: Boolean,
) : FeatureFlagProvider, FeatureFlagListener, CTProductConfigListener {

    private val config = lazy { o_2.g(context, null) }
    /**
     * m() on the SDK instance gives the product-config component. A null instance turns every read
     * and fetch into a no-op.
     */
    private val productConfig = lazy { config.value?.m() }
    /**
     * This set drives both supportsFeature and the defaults map built in init, so any flag added
     * here is also seeded with its declared value.
     */
    private val features: Set<ConfigFlag<out Any>> = setOf(
        RemoteConfigFlag.HybSubsFlag,
        RemoteConfigFlag.HybDigitalPaywallFlag
    )

    override val priority: Int = 1

    override fun reset() {
        // Clears the in-memory maps b and a and calls f on j_3. It then hands an
        // eraseStoredConfigs job, built from b1.d_2, to f1.a_2 for it.e.
        config.value?.m()?.let {
            //Erase Stored keys
            it.b.clear()
            it.a.clear()
            it.j_3.f()
            f1.a_2.a(it.e).a().b("eraseStoredConfigs", b1.d_2(it))
        }
    }

    init {
        // Each flag key maps to that flag's declared value, and k receives the map before this
        // object is registered as a listener.
        val defaultValues = hashMapOf<String, Any>()
        features.forEach {
            defaultValues[it.key] = it.value
        }

        productConfig.value?.k(defaultValues)
       // Registers this object through O0 as the product-config listener whose callbacks are implemented
       // below.
       config.value?.let { it.b.h.O0(this) }
        if (isControllerEnabled) {
            o_2.c = 2
            // Turns on device network info reporting and persists the setting
            config.value?.let {
                val deviceInfo = it.b.d
                // g is set before it is read back into reportingEnabled, so the value written to
                // preferences here is always true.
                deviceInfo.g = true
                val deviceContext = deviceInfo.e
                // The preference key is derived from deviceInfo.d plus the literal NetworkInfo,
                // and k0_2.h applies the edited preferences.
                val prefKey = k0_2.k(deviceInfo.d, "NetworkInfo")
                val reportingEnabled = deviceInfo.g
                k0_2.h(k0_2.e(deviceContext, null).edit().putBoolean(prefKey, reportingEnabled))
                Logger.v(deviceInfo.d.a, "Device Network Information reporting set to ${deviceInfo.g}")
            }
        }
    }

    override fun <T : Any> getFeatureValue(feature: ConfigFlag<T>): T {
        return when (feature.value) {
            is Boolean -> productConfig.value?.let {
                val key = feature.key
                // The stored string is looked up only when c reports initialized and the key is
                // non-empty. Otherwise stored is null.
                val stored = if (it.c.get() && !TextUtils.isEmpty(key)) it.a[key] else null
                // An empty or missing value falls back to DEFAULT_VALUE_FOR_BOOLEAN. Otherwise parseBoolean is true
                // only for "true" in any case, so a stored "yes" reads as false.
                if (!TextUtils.isEmpty(stored)) java.lang.Boolean.parseBoolean(stored) else CTProductConfigConstants.DEFAULT_VALUE_FOR_BOOLEAN
            }
            is String -> productConfig.value?.f(feature.key)
            is Float -> productConfig.value?.let {
                val key = feature.key
                var value: Double? = null
                if (it.c.get() && !TextUtils.isEmpty(key)) {
                    try {
                        val stored = it.a[key]
                        if (!TextUtils.isEmpty(stored)) {
                            value = stored.toDouble()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.v(b1.h_2.n(it.e), "Error getting Double for Key-$key ${e.localizedMessage}")
                    }
                }
                (value ?: CTProductConfigConstants.DEFAULT_VALUE_FOR_DOUBLE)?.toFloat()
            }
            is Long -> productConfig.value?.let {
                val key = feature.key
                var value: Long? = null
                if (it.c.get() && !TextUtils.isEmpty(key)) {
                    try {
                        val stored = it.a[key]
                        if (!TextUtils.isEmpty(stored)) {
                            // toLong rejects decimal text, so a stored "3.0" is logged as an error
                            // and the read falls back to DEFAULT_VALUE_FOR_LONG.
                            value = stored.toLong()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.v(b1.h_2.n(it.e), "Error getting Long for Key-$key ${e.localizedMessage}")
                    }
                }
                value ?: CTProductConfigConstants.DEFAULT_VALUE_FOR_LONG
            }
            else -> throw IllegalArgumentException(
                "feature not defined for type ${feature.value.javaClass}",
            )
        } as T? ?: feature.value
    }

    override fun supportsFeature(feature: ConfigFlag<*>): Boolean {
        return features.contains(feature)
    }

    override fun onInit() {
        Log.d("CleverTap-DB", "onInit")
        // When the init callback arrives, b() is called on the product-config component.
        productConfig.value?.b()
    }

    override fun onFetched() {
        Log.d("CleverTap-DB", "onFetched")
    }

    override fun onActivated() {
        Log.d("CleverTap-DB", "onActivated")
    }

    override fun fetch() {
        productConfig.value?.let {
            // Requests are throttled when no guid is known or the last request was too recent
            val canFetch: Boolean
            // An empty guid in j_3.b blocks the request no matter how long ago the last one was.
            if (TextUtils.isEmpty(it.j_3.b)) {
                Logger.v(b1.h_2.n(it.e), "Product Config: Throttled due to empty Guid")
                canFetch = false
            } else {
                val lastRequestTime = it.j_3.c()
                // This is the time since the last request minus a one-second window. With the last
                // request at t and now t+400ms it is -600, so the request is throttled and the log
                // says "0 seconds" after integer division. At t+1500ms it is 500 and the fetch
                // proceeds.
                val timeSinceAllowed = System.currentTimeMillis() - lastRequestTime - TimeUnit.SECONDS.toMillis(1L)
                if (timeSinceAllowed > 0L) {
                    canFetch = true
                } else {
                    Logger.v(
                        b1.h_2.n(it.e),
                        "Throttled since you made frequent request- [Last Request Time-${Date(lastRequestTime)}], Try again in ${-timeSinceAllowed / 1000L} seconds",
                    )
                    canFetch = false
                }
            }
            if (canFetch) {
                val event = JSONObject()
                val eventData = JSONObject()
                try {
                    // A JSONException here only prints its stack trace, and the event is still
                    // handed on, possibly missing fields.
                    eventData.put("t", 0)
                    event.put("evtName", "wzrk_fetch")
                    event.put("evtData", eventData)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // After g.M0 receives the event, i.l is set to true and the fetch is logged.
                it.g.M0(event)
                it.i.l = true
                Logger.v(it.e.a, "Product Config : Fetching product config")
            }
        }
    }
}
