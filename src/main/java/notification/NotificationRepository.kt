/*
 * Acts as the single entry point for notification data: it fetches sticky notifications from the
 * server and mirrors them into a local Room table, and it manages the Firebase messaging token and
 * its server registration. The init block wires every data source once from the application's core
 * component, so all methods assume that wiring succeeded. The token flow runs in order:
 * updateTokenInPref stores a token fetched from Firebase, then retryToSaveTokenOnServer calls
 * registerTokenToServer, which records success or failure as a preference flag. Settings are read
 * and written through preference-backed delegates that are created fresh on each call.
 */
package notification

import android.content.Context
import android.util.Log
import androidx.room.Room
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.valbeto.notification.database.NotificationDatabase
import com.valbeto.notification.model.FCMTokenInfo
import com.valbeto.notification.model.StickyNotificationInfoEntity
import com.google.firebase.messaging.FirebaseMessaging
import app.core.NotificationHelper
import app.notification.db.NotificationHandler
import network.ApiModule
import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import app.login3.LoginLocalDataSource
import notification3.NotificationPref
import notification3.TokenTaskListener
import onboard.data.OnboardLocalDataSource
import app.notification.prefs.NotificationPrefsDatabase
import app.notification.prefs.NotificationPrefsRepository
import notification.remote.NotificationApi
import notification.remote.NotificationService
import app.support.DeepLinks
import app.core.logging.ExceptionLogger
import app.notification3.NotificationData
import java.util.concurrent.CancellationException
import kotlin.coroutines.suspendCoroutine

/**
 * The constructor is private, so instances come only from create or getInstance, and the database
 * handler is always built by create.
 */
class NotificationRepository private constructor(val context: Context, val database: NotificationHandler) {

    lateinit var remoteDatasource: NotificationService

    lateinit var prefDatasource: NotificationPrefsRepository

    private lateinit var loginLocalDataSource: LoginLocalDataSource

    lateinit var onboardLocalDataSource: OnboardLocalDataSource

    /**
     * The cast requires the application object to be a BaseApplication; any other Application
     * subclass makes construction fail with ClassCastException.
     */
    init {
        val component = (context.applicationContext as BaseApplication).coreComponent()
        val apiModule = ApiModule(component)

        // The provider's result is cast to NotificationService, so every api call below goes
        // through this one remote source.
        remoteDatasource = NotificationService(apiModule.create(NotificationApi::class.java))
        prefDatasource =
            NotificationPrefsRepository { component.provideOnboardSharedPreference() }
        loginLocalDataSource = LoginLocalDataSource { component.provideLoginSharedPreference() }
        onboardLocalDataSource = OnboardLocalDataSource({ component.provideOnboardSharedPreference() }, Dispatchers.IO)
    }

    companion object {
        @Volatile
        private var instance: NotificationRepository? = null

        /**
         * Uses double-checked locking over the volatile field, so only the first caller's context
         * builds the instance and contexts passed in later calls are ignored.
         */
        fun getInstance(context: Context): NotificationRepository {
            return instance ?: synchronized(this) {
                instance ?: create(context).also { instance = it }
            }
        }

        /**
         * Calling this directly skips the singleton and returns a new repository, but the Room
         * database is still shared because it has its own double-checked lock on
         * NotificationDatabase.Companion; destructive migration drops stored notifications
         * whenever the schema changes without a migration.
         */
        fun create(context: Context): NotificationRepository {
            val database = NotificationDatabase.instance ?: synchronized(NotificationDatabase.Companion) {
                NotificationDatabase.instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    NotificationDatabase::class.java,
                    "NotificationDatabase"
                ).fallbackToDestructiveMigration().build().also { NotificationDatabase.instance = it }
            }

            val dao = NotificationHandler(database.notificationDao(), database.stickyNotificationDao())
            return NotificationRepository(context, dao)

        }
    }

    fun setStickyNotificationVisibility(isVisible: Boolean) {
        // Preference-backed delegate: assigning writes the value to the store.
        var stickyNotificationVisibility: Boolean by NotificationPrefsDatabase.getInstance(context)
            .booleanPref(NotificationPref.STICKY_NOTIFICATION_VISIBILITY, false)
        stickyNotificationVisibility = isVisible
    }

    @JvmName("prefDatasourceOf")
    fun getPrefDatasource() = prefDatasource

    /**
     * The sticky notification was swiped away: it is marked hidden and the stored sticky list is
     * emptied, so the refresh chain finds nothing to show and stops.
     */
    suspend fun clearBatchNotifications() {
        setStickyNotificationVisibility(false)
        database.insertAndDeleteAllStickyNotifications(emptyList())
    }

    /**
     * Maps each server item to an entity stamped with the current device time; a null deep link
     * becomes an empty redirection URL. The returned list always comes from the local table, not
     * directly from the response.
     */
    suspend fun getStickyNotificationList(scheduleInvite: String): List<StickyNotificationInfoEntity> {
        if (Timber.treeCount > 0) {
            Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "Fetch sticky notification list")
        }
        val response = remoteDatasource.api.fetchStickyNotificationDetail(scheduleInvite)
        val result = mutableListOf<StickyNotificationInfoEntity>()
        response.data.forEach { notification ->
            result.add(
                StickyNotificationInfoEntity(
                    autoId = 0L,
                    nId = notification.notificationId,
                    title = notification.title,
                    message = notification.message,
                    contentCategory = notification.contentCategory,
                    imageUrl = notification.imageUrl,
                    localDeepLink = notification.localDeepLink?.toString().orEmpty(),
                    serverTime = notification.serverTime,
                    time = System.currentTimeMillis(),
                    notificationId = 0,
                    channelName = notification.channelName,
                    branchDeeplink = null,
                    contentId = null,
                )
            )
        }
        // The stored list is replaced by the response, so an empty response clears it.
        database.insertAndDeleteAllStickyNotifications(result)
        return database.getAllStickyNotifications()
    }

    /**
     * runCatching also catches cancellation, which is why onFailure has to rethrow it explicitly.
     */
    suspend fun registerTokenToServer(fcmTokenInfo: FCMTokenInfo) {

        kotlin.runCatching {
            if (Timber.treeCount > 0) {
                Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "Register On Server token called")
            }
            remoteDatasource.api.updateFcmToken(fcmTokenInfo)
        }.fold(onSuccess = {
            if (Timber.treeCount > 0) {
                Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "Register On Server Response success")
            }
            getPrefDatasource().setTokenRegisteredOnServer(context, true)

        }, onFailure = { ex ->

            if (Timber.treeCount > 0) {
                // The registered flag is cleared before the cancellation check, so even a
                // cancelled call leaves the token marked as unregistered. Other errors are logged
                // and swallowed, so callers never see a failure.
                Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "Register On Server Response Failed: ${ex.message}")
            }

            getPrefDatasource().setTokenRegisteredOnServer(context,false)

            if (ex is CancellationException) throw ex

            ExceptionLogger.logNormal("notification_exception","Notification repo: register token",ex)
        })
    }

    /**
     * Each assignment overwrites the stored value; the 0L default only matters for reads.
     */
    fun setBatchLastSyncScheduleTime(batchlastSyncScheduleTime: Long) {
        var lastSyncScheduleTime: Long by NotificationPrefsDatabase.getInstance(context)
            .longPref(NotificationPref.NOTIFICATION_BATCH_LAST_SYNC_SCHEDULE_TIME, 0L)
        lastSyncScheduleTime = batchlastSyncScheduleTime
    }

    /**
     * The delegate yields 0L when nothing is stored, so this never returns null despite the
     * nullable type.
     */
    fun getTrackedTimestamp(): Long? {
        val trackedTimestamp: Long by NotificationPrefsDatabase.getInstance(context)
            .longPref(NotificationPref.SYSTEM_NOTIFICATION_SETTING_TRACKED_TIMESTAMP, 0L)
        return trackedTimestamp
    }

    /**
     * If no token is saved in preference, fetch it from Firebase and save it in preference.
     */

    suspend fun updateTokenInPref() {
        // A token that is either null or empty counts as missing and triggers a Firebase fetch;
        // any other non-empty value stops the method here.
        val isTokenSaved = NotificationPrefsRepository.getToken(context)

        if (!isTokenSaved.isNullOrEmpty()) return

        runCatching {
            // Bridges Firebase's callback-style task into a suspension: the coroutine waits until
            // the listener resumes the continuation, and a null result means nothing is saved.
            suspendCoroutine<String?> { continuation ->
                FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenTaskListener(continuation))
            }
        }.fold(
            onSuccess = { token ->
                if (Timber.treeCount > 0)
                    Timber.tag("NOTIFICATION")
                        .log(Log.DEBUG, null as Throwable?, "insert token in preference ${token != null}")
                token?.let {
                    NotificationPrefsRepository.saveToken(context, it)
                }
            },
            onFailure = { ex ->
                if (Timber.treeCount > 0)
                    Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "insert token in preference failed ${ex.message}")

                if (ex is CancellationException) throw ex

                ExceptionLogger.logNormal("migration","Token Found Error to save in preference: ${ex.message}", ex)
            }
        )
    }

    /**
     * The steps run in order: stop if the token is already registered, stop if no token is stored,
     * then register only when this is not the first app open. Example: on the first launch the
     * flag defaults to true, so registration is skipped and the flag is set false; the next call
     * registers the token.
     */
    suspend fun retryToSaveTokenOnServer() {

        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FCM TOKEN : repo : retryToSaveTokenOnServer called 1")
        }
        val isTokenSaved = getPrefDatasource().preferences.get().isTokenRegistered

        //No need to retry if token has already been saved on server.
        if (isTokenSaved) return


        val token = NotificationPrefsRepository.getToken(context)

        // Only a null token stops the retry here, unlike updateTokenInPref, which also treats an
        // empty token as missing.
        if (token == null) return

        //don't retry to register token, if app is opened for first time.
        val isAppOpenedFirstTime: Boolean by NotificationPrefsDatabase.getInstance(context)
            .booleanPref(NotificationPref.APP_OPENED_FIRST_TIME, true)

        if (!isAppOpenedFirstTime) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.DEBUG, null as Throwable?, "FCM TOKEN : repo : retryToSaveTokenOnServer called 2")
            }
            val fcmToken = FCMTokenInfo(fcmToken = token)
            registerTokenToServer(fcmToken)
        }

        // This delegate is only written, so its false default is never read; it runs on every path
        // past the token checks.
        var appOpenedFirstTime: Boolean by NotificationPrefsDatabase.getInstance(context)
            .booleanPref(NotificationPref.APP_OPENED_FIRST_TIME, false)
        appOpenedFirstTime = false
    }

    /**
     * Sound defaults to on and vibration to off when never set, and the limits and flag are
     * re-read from configuration on every call rather than cached.
     */
    @get:JvmName("notificationSettingsNow")
    val notificationSettings: NotificationData get() = getNotificationSettings()

    fun getNotificationSettings(): NotificationData {
        val notificationSound: Boolean by NotificationPrefsDatabase.getInstance(context)
            .booleanPref(NotificationPref.NOTIFICATION_SOUND, true)
        val notificationVibration: Boolean by NotificationPrefsDatabase.getInstance(context)
            .booleanPref(NotificationPref.NOTIFICATION_VIBRATE, false)
        return NotificationData(
            soundEnable = notificationSound,
            vibrateEnable = notificationVibration,
            notificationTrayCount = NotificationHelper.getConfigValue(DeepLinks.notTrayLimitKey) as Int,
            localDBCount = NotificationHelper.getConfigValue(DeepLinks.notDbLimitKey) as Int,
            shareImage = FeatureRegistry.resolve(RemoteConfigFlag.NotificationCollapsedShareIconFlag).toInt()
        )
    }

    /**
     * Returns null both when no user is stored and when the stored user has no name.
     */
    suspend fun getUserName(): String? {
        return loginLocalDataSource.getUser()?.name
    }
}
