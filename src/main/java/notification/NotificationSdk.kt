/*
 * Sets up notification state once per process and reports the device's system notification
 * settings to tracking. Constructing the class starts a background coroutine that refreshes the
 * push token, registers the default channel on first run, resends the stored token once, and then
 * runs the settings check. That check compares two current values with the ones saved in
 * preferences: the app-level enabled flag and the set of channels the user switched off. It sends
 * an event on first run or when either value differs, once the configured interval has passed. It
 * then saves the new values and the time, so the next check compares against them.
 */
package notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import app.core.NotificationHelper
import app.core.logging.ExceptionLogger
import app.notification.prefs.NotificationPrefsDatabase
import app.notification.prefs.NotificationPrefsRepository
import app.support.DeepLinks as AppBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notification3.NotificationPref
import tracking.TrackingFacade
import tracking.TrackingOptions

class NotificationSdk(private val context: Context) {

    companion object {
        /**
         * Volatile so reads outside the synchronized initialize see the flag once it is set. It is
         * set only after the constructor returns, so a constructor exception leaves it false and a
         * later call tries again.
         */
        @Volatile
        var initialized = false

        /**
         * Synchronized on the companion so two callers cannot both see the flag as false and start
         * two background setups. The instance is not kept, since the constructor's coroutine does
         * all the work.
         */
        @Synchronized
        fun initialize(context: Context) {
            if (!initialized) {
                if (timber.log.Timber.treeCount > 0) {
                    timber.log.Timber.tag("NOTIFICATION").log(Log.VERBOSE, null as Throwable?, "FCM TOKEN : NotificationSdk : initialize called")
                }
                NotificationSdk(context)
                initialized = true
            }
        }

        suspend fun trackSystemNotificationSettings(sdk: NotificationSdk) {
            var list = HashSet<String>()
            // Nothing is tracked until onboarding is done, and the interval gate is checked before
            // any system query.
            if (sdk.settings.onboardLocalDataSource.isOnBoardingCompleted() != true) {
                return
            }
            if (!sdk.shouldTrackForNotificationSettings())
                return
            sdk.settings.getPrefDatasource()
            val settingEnabledPref by NotificationPrefsDatabase.getInstance(sdk.settings.context)
                .booleanPref(NotificationPref.SYSTEM_NOTIFICATION_SETTING_ENABLED, false)
            // The saved values are read before the system is queried. They hold what was last
            // reported, and default to false and an empty set when nothing was ever saved.
            val channelsSettingPrevious = settingEnabledPref
            sdk.settings.getPrefDatasource()
            val disabledChannelsPref by NotificationPrefsDatabase.getInstance(sdk.settings.context)
                .stringSetPref(NotificationPref.SYSTEM_NOTIFICATION_CHANNELS_DISABLED, emptySet())
            val channelPrevious = disabledChannelsPref
            val notificationSettingResult = NotificationManagerCompat.from(sdk.context).areNotificationsEnabled()
            try {
                // Channels exist only from API 26, so on older versions the disabled set stays
                // empty. A channel counts as disabled only at IMPORTANCE_NONE. Names are the key,
                // so two channels sharing a name appear once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationManager = sdk.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    for (notificationChannel in notificationManager.notificationChannels) {
                        val channelName = notificationChannel.name.toString()
                        if (
                            notificationChannel.importance == NotificationManager.IMPORTANCE_NONE &&
                            !list.contains(channelName)
                        ) {
                            list.add(channelName)
                        }
                    }
                }
            }
            catch (e: Exception) {
                if (timber.log.Timber.treeCount > 0) {
                    timber.log.Timber.tag("NOTIFICATION").log(android.util.Log.DEBUG, null as Throwable?, "NotificationSdk : notification channel issue: ${e.message}")
                }
                // An exception while reading channels is logged and the names collected so far are
                // kept, so tracking still goes ahead with them.
                ExceptionLogger.logNormal(
                    "notification_exception",
                    "Channel List Issue: ${e.message}",
                    e
                )
            }
            val timeStamp = sdk.settings.getTrackedTimestamp()
            // Reports when nothing was ever tracked (timestamp 0), when the enabled flag changed,
            // or when the disabled set differs from the saved one. For example, a saved set of
            // {Newsdesk} with no channel disabled now sends an event. When the interval has passed
            // but nothing changed, it returns without saving, so the old timestamp stays and the
            // next start checks again.
            if (!(timeStamp == 0L || channelsSettingPrevious != notificationSettingResult || list != channelPrevious)) {
                return
            }

            var notification_status = "Disabled"
            if (notificationSettingResult) {
                notification_status = "Enabled"
            }
            val map = mapOf(
                "Android Notification Channels Disabled" to list.toList(),
                "Android Notification Status" to notification_status
            )
            TrackingFacade.trackEvent(
                "Android Notification Settings Changed", map,
                TrackingOptions(cleverTap = true)
            )
            // Saving after the event makes the reported state the new baseline and restarts the
            // interval.
            sdk.updateNotifTrackPrefs(list, notificationSettingResult)
        }
    }

    /**
     * A shared repository instance that both the background coroutine and the companion's tracking
     * read through.
     */
    val settings: NotificationRepository = NotificationRepository.getInstance(context)

    init {
        // Runs off the main thread and is not tied to any lifecycle, so the work continues after
        // the caller returns. The settings check runs last, after token and channel setup.
        CoroutineScope(Dispatchers.Default).launch {
            settings.updateTokenInPref()
            settings.retryToSaveTokenOnServer()

            settings.getPrefDatasource()
            val channelRegistered by NotificationPrefsDatabase.getInstance(settings.context)
                .booleanPref(NotificationPref.NOTIFICATION_CHANNEL_REGISTERED, false)
            // The channel is created only while the saved flag is false, and the flag is then set
            // so later starts skip it.
            if (!channelRegistered) {
                NotificationController.getInstance(context).createChannel("Newsdesk", "Newsdesk")
                settings.getPrefDatasource()
                var channelRegisteredPref by NotificationPrefsDatabase.getInstance(settings.context)
                    .booleanPref(NotificationPref.NOTIFICATION_CHANNEL_REGISTERED, false)
                channelRegisteredPref = true
            }

            // Re-sends the stored FCM token to CleverTap until it has been done once
            val storedUserDatasource = settings.getPrefDatasource().preferences.get()
            if (!storedUserDatasource.isFcmTokenReUpdated) {
                settings.getPrefDatasource()
                val token = NotificationPrefsRepository.getToken(settings.context)
                if (timber.log.Timber.treeCount > 0) {
                    timber.log.Timber.tag("NOTIFICATION").log(android.util.Log.DEBUG, null as Throwable?, "reUpdateTokenToClevertap ${token != null}")
                }
                // The resend flag is set only when a token exists, so a missing token leaves it
                // false and the resend is tried on the next start. The tech event is sent on every
                // such attempt, carrying the token Base64-encoded, or null.
                if (token != null) {
                    val cleverTapInstance = o0.o_2.g(settings.context, null)
                    if (cleverTapInstance != null) {
                        cleverTapInstance.b.m.i(com.clevertap.android.sdk.pushnotification.PushConstants.PushType.FCM, token)
                    }
                    settings.getPrefDatasource().preferences.get().isFcmTokenReUpdated = true
                }
                var encodedToken: String? = null
                if (token != null) {
                    encodedToken = Base64.encodeToString(token.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                }
                val map = mapOf(
                    "Tech Event Name" to "reUpdateTokenToClevertap",
                    "Tech Property 1" to (token != null).toString(),
                    "Tech Property 2" to encodedToken
                )
                TrackingFacade.trackEvent(
                    "Tech Log", map,
                    TrackingOptions(cleverTap = true)
                )
            }
            trackSystemNotificationSettings(this@NotificationSdk)
        }
    }

    /**
     * Overwrites the three saved values that trackSystemNotificationSettings compares against: the
     * disabled channel names, the enabled flag, and the current time in milliseconds.
     */
    suspend fun updateNotifTrackPrefs(disabledChannels: HashSet<String>, notificationSettingResult: Boolean) {
        this.settings.getPrefDatasource()
        var disabledChannelsPref by NotificationPrefsDatabase.getInstance(this.settings.context)
            .stringSetPref(NotificationPref.SYSTEM_NOTIFICATION_CHANNELS_DISABLED, HashSet())
        disabledChannelsPref = disabledChannels
        this.settings.getPrefDatasource()
        var settingEnabledPref by NotificationPrefsDatabase.getInstance(this.settings.context)
            .booleanPref(NotificationPref.SYSTEM_NOTIFICATION_SETTING_ENABLED, false)
        settingEnabledPref = notificationSettingResult
        val currentTimeMillis = System.currentTimeMillis()
        this.settings.getPrefDatasource()
        var trackedTimestampPref by NotificationPrefsDatabase.getInstance(this.settings.context)
            .longPref(NotificationPref.SYSTEM_NOTIFICATION_SETTING_TRACKED_TIMESTAMP, 0L)
        trackedTimestampPref = currentTimeMillis
    }

    suspend fun shouldTrackForNotificationSettings(): Boolean {
        val timeStamp = this.settings.getTrackedTimestamp() ?: 0L
        // The config value is read as a Number of hours and converted to milliseconds; for
        // example, 24 gives 24 × 3,600,000 = 86,400,000 ms.
        val trackThreshold = (NotificationHelper.getConfigValue(
            AppBridge.notificationsSystemTrackThresholdKey) as Number).toLong()
        val trackThresholdInt: Long = trackThreshold * 60 * 60 * 1000

        // Returns false only when a time has been saved and no more than the threshold has passed.
        // A zero timestamp, meaning never tracked, always allows tracking. A negative elapsed
        // time, such as from a clock set back, also blocks tracking.
        if (timeStamp > 0 && System.currentTimeMillis() - timeStamp <= trackThresholdInt) {
            return false
        }
        return true
    }
}
