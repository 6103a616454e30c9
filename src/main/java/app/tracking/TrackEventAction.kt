/*
 * Parses a JSON tracking request into a Data record on the use case's dispatcher. Only the event
 * name is required. The string sections, the integer-only people_increment map and the
 * tracking_options flags are read leniently, and each one falls back to a default when it is
 * absent.
 */
package app.tracking

import tracking.TrackingOptions
import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import org.json.JSONObject
import app.domain.usecase.SuspendUseCase

internal class TrackEventAction(
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, TrackEventAction.Data>(
        coroutineDispatcher = dispatcher,
    ) {
    data class Data(
        val eventName: String,
        val properties: String?,
        val superProperties: String?,
        val people: String?,
        val peopleOnce: String?,
        val peopleIncrementMap: Map<String, Int>?,
        val trackingOptions: TrackingOptions,
        val forceJsonMixpanelApi: Boolean,
    )

    override suspend fun execute(parameter: String): Data {
        val json = JSONObject(parameter)
        /**
         * Keeps only Int-valued entries, so {"a":2,"b":"x"} yields {a=2}. The map is null when
         * people_increment is missing.
         */
        val peopleIncrementMap =
            json.optJSONObject("people_increment")?.run {
                keys()
                    .asSequence()
                    .filter(IntegerValuePredicate())
                    .associateWith { key -> getInt(key) }
            }

        /**
         * Without tracking_options, the result is the default TrackingOptions with forcing off.
         * Inside tracking_options, any flag that is missing keeps its default value.
         */
        val (trackingOptions, forceJsonMixpanelApi) =
            json.optJSONObject("tracking_options")?.run {
                val defaults = TrackingOptions()
                val mixpanelEnabled = optBoolean("mixpanel", defaults.mixpanel)
                val cleverTapEnabled = optBoolean("clever_tap", defaults.cleverTap)
                val forceJsonMixpanelApi = optBoolean("force_json_mixpanel_api", false)

                // The log call is made only when at least one logger is registered.
                if (Timber.treeCount > 0) {
                    Timber.log(
                        Log.VERBOSE,
                        null as Throwable?,
                        "mixpanel:$mixpanelEnabled  cleverTapFlag:$cleverTapEnabled  " +
                            "forceJsonMixpanelApi:$forceJsonMixpanelApi",
                    )
                }

                defaults.copy(
                    mixpanel = mixpanelEnabled,
                    cleverTap = cleverTapEnabled,
                ) to forceJsonMixpanelApi
            } ?: (TrackingOptions() to false)

        /**
         * getString throws a JSONException when "event" is missing. optString never returns null,
         * so these nullable string fields are always filled.
         */
        return Data(
            eventName = json.getString("event"),
            properties = json.optString("properties"),
            superProperties = json.optString("super_properties"),
            people = json.optString("people"),
            peopleOnce = json.optString("people_once"),
            peopleIncrementMap = peopleIncrementMap,
            trackingOptions = trackingOptions,
            forceJsonMixpanelApi = forceJsonMixpanelApi,
        )
    }
}
