/*
 * Reads typed values from the Firebase Remote Config instance for a fixed list of flags. At
 * construction, init submits config settings, with a set to 3600 in debug mode. It then loads
 * DefaultConfig.defaults as string values into the defaults store. getFeatureValue picks the
 * instance's typed getter from the flag's declared value type. fetch starts a fetch task using the
 * minimum interval kept in the fetch handler's preferences.
 */
package featureflags.providers

import android.util.Log
import androidx.media3.exoplayer.analytics.g0_2
import androidx.media3.exoplayer.analytics.h0_2
import app.config.flags.ConfigFlag
import app.config.flags.RemoteConfigFlag
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.DefaultConfig
import app.work.ProcessorHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal class FirebaseFeatureFlagProvider(
    isDebugMode:Boolean
) : FeatureFlagProvider,FeatureFlagListener, ProcessorHelper {

    /**
     * Resolved once per provider. The settings, the defaults load, every getter and fetch all act
     * on this same instance.
     */
    private val firebaseConfig = wq.d_2.c().b(`is`.j_2::class.java).c()
    override val priority: Int = 1

    /** The Remote Config instance that NotificationHelper.getConfigValue reads through. */
    override val remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

    init {
        val configSettings =
            `is`.g_2(
                `is`.g_2.a_2().apply {
                    if(isDebugMode){
                        // Only debug mode sets a. Otherwise the builder keeps its own value.
                        a = 3600L
                    }
                },
            )
        // The settings task is submitted through Tasks.call on firebaseConfig.b, and nothing here waits
        // for its result.
        Tasks.call(
            firebaseConfig.b,
            `is`.a_2(firebaseConfig, configSettings),
        )

        // Every default becomes a string: ByteArray values are decoded with the platform charset
        // and everything else uses toString, so 15L becomes "15".
        val defaultsMap =
            DefaultConfig.defaults.mapValues {
                when (val value = it.value) {
                    is ByteArray -> String(value)
                    else -> value.toString()
                }
            }

        // If the JSON wrapping fails, the error is logged, Tasks.forResult(null) is called and the let below
        // is skipped, so no defaults are stored.
        try {
            js.d_2(
                JSONObject(defaultsMap),
                js.d_2.f,
                JSONArray(),
                JSONObject(),
            )
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult(null)
            null
        }?.let {
            // The built defaults container goes to firebaseConfig.e.c, and the returned task is
            // chained with f_2(14).
            firebaseConfig.e.c(it).onSuccessTask(androidx.media3.common.f_2(14))
        }
    }

    override fun <T : Any> getFeatureValue(feature: ConfigFlag<T>): T {
        // The flag's declared value type selects the getter. Float is read through b and narrowed,
        // while Int and any other type throw.
        return when (feature.value) {
            is Boolean -> firebaseConfig.a(feature.key) as T
            is String -> firebaseConfig.d(feature.key) as T
            is Float -> firebaseConfig.b(feature.key).toFloat() as T
            is Long -> firebaseConfig.c(feature.key) as T
            else -> throw IllegalArgumentException(
                "feature not defined for type ${feature.value.javaClass}",
            )
        }
    }

    override fun supportsFeature(feature: ConfigFlag<*>): Boolean {
        // Only the listed flags return true. Others, such as IsPostJobFeatureEnabledFlag or
        // DummyAFlag, return false.
        return when (feature) {
            RemoteConfigFlag.DarkModeFlag,
            RemoteConfigFlag.NewsFeedPrefetchThresholdFlag,
            RemoteConfigFlag.NewsFeedAutoRefreshThresholdFlag,
            RemoteConfigFlag.VideoFeedPrefetchThresholdFlag,
            RemoteConfigFlag.VideoFeedAutoRefreshThresholdFlag,
            RemoteConfigFlag.InAppUpdateTypeFlag,
            RemoteConfigFlag.InAppUpdateIntervalFlag,
            RemoteConfigFlag.HomeHideVideoTabFlag,
            RemoteConfigFlag.NextArticleRefreshThresholdFlag,
            RemoteConfigFlag.ContentFeedbackQuestionsFileFlag,
            RemoteConfigFlag.AutostartFileFlag,
            RemoteConfigFlag.AutostartFirstSessionMinutesFlag,
            RemoteConfigFlag.AutostartDisplayCountFlag,
            RemoteConfigFlag.AutostartNextSessionDaysFlag,
            RemoteConfigFlag.PrilaViaIntervalFlag,
            RemoteConfigFlag.NotificationCollapsedShareIconFlag,
            RemoteConfigFlag.IsRewardEnableFlag,
            RemoteConfigFlag.Http11FallbackThresholdFlag,
            RemoteConfigFlag.DeprioritizeContentEnableFlag,
            RemoteConfigFlag.TechTrackingNonDbApiUrlsFlag,
            RemoteConfigFlag.BlogAutoRefreshThresholdFlag,
            RemoteConfigFlag.LiveblogPrefetchThresholdFlag,
            ->
                true
            else -> false
        }
    }

    override fun reset() {
    }

    override fun fetch() {
        val fetchHandler = firebaseConfig.f
        // The interval is read from the handler's preferences under
        // minimum_fetch_interval_in_seconds, with the handler's default used when the entry is unset.
        val minimumFetchInterval = fetchHandler.g.a.getLong(
            "minimum_fetch_interval_in_seconds",
            com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS,
        )
        // The fetch continues from the task given by e.b(), runs h0_2 with the interval on
        // fetchHandler.c, and finally passes through g0_2 on firebaseConfig.b.
        fetchHandler.e.b()
            .continueWithTask(fetchHandler.c, h0_2(fetchHandler, minimumFetchInterval))
            .onSuccessTask(androidx.media3.common.a_2(14))
            .onSuccessTask(firebaseConfig.b, g0_2(firebaseConfig, 5))
    }
}
