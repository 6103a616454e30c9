/*
 * Receives Firebase Cloud Messaging callbacks for token refresh and for incoming data messages. On
 * a new token, it creates a notification channel, sets up the cleverTapApi instance, saves the
 * token, and then re-registers it from an IO coroutine. An incoming message is routed by its data
 * keys, either to handleClevertapPush or to JSON decoding. Both routes end in displayNotification,
 * which hands the info to NotificationController and enqueues batch tracking once a result
 * arrives. Any message received while the app is in the background also sets a preference flag.
 */
package com.valbeto.notification.service

import android.content.Intent
import android.os.Build
import android.util.Log
import com.clevertap.android.sdk.pushnotification.CoreNotificationRenderer as c_2
import com.clevertap.android.sdk.pushnotification.PushConstants.PushType
import com.bhaskar.divyamarathi.R
import com.valbeto.notification.model.Actions
import com.valbeto.notification.model.FCMTokenInfo
import com.valbeto.notification.model.NotificationInfo
import com.valbeto.notification.model.NotificationResponse
import com.valbeto.notification.work.NotificationBatchTrackingWorker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.core.NotificationHelper
import f1.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import timber.log.Timber
import mapping.NotificationMapper
import notification.BatchConfig
import notification.NotificationCallback
import notification.NotificationController
import notification.NotificationRepository
import o0.o_2
import o0.r_2
import notification3.NotificationPref as NotificationPrefKey
import app.notification.prefs.NotificationPrefsRepository
import app.notification.prefs.NotificationPrefsDatabase
import app.core.logging.ExceptionLogger
import app.support.DeepLinks
import app.notification.RegisterTokenUsecase
import notification.tracking.NotificationEvents
import app.domain.usecase.SuspendUseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.UUID

class DBMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The message is built and logged only when Timber reports at least one tree.
        if (Timber.treeCount > 0) Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "FCM TOKEN : newToken Called : $token")
        NotificationController.getInstance(this)
            .createChannel("Bhaskar", "Newsdesk")
        val context = applicationContext
        var cleverTapApi: o_2? = o_2.g(context, null)
        // Fall back to the first registered CleverTap instance
        if (cleverTapApi == null) {
            val instances = o_2.e
            if (instances != null && !instances.isEmpty()) {
                // Walks the map's keys and takes the first non-null value. With several instances,
                // which one is picked depends on the map's iteration order.
                val iterator = o_2.e.keys.iterator()
                while (iterator.hasNext()) {
                    cleverTapApi = o_2.e[iterator.next()]
                    if (cleverTapApi != null) break
                }
            }
        }
        // When no instance is found, the failure is only logged, and token saving and registration
        // below still run.
        if (cleverTapApi == null) {
            com.clevertap.android.sdk.Logger.d("No CleverTap Instance found in CleverTapAPI#createNotificatonChannel")
        } else {
            try {
                // Notification channels exist only from Android O, so this step is skipped on
                // older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    a_2.a(cleverTapApi.b.b).b().b("createNotificationChannel", r_2(context, cleverTapApi))
                }
            } catch (e: Throwable) {
                com.clevertap.android.sdk.Logger.v(cleverTapApi.e(), "Failure creating Notification Channel", e)
            }
        }
        val repository = NotificationRepository.getInstance(this)
        // The save runs on the calling thread, so info is ready before the coroutine that
        // registers it starts.
        val info = NotificationPrefsRepository.saveToken(repository.context, token)
        // This scope is not tied to the service, and onNewToken returns without waiting for
        // registration to finish.
        CoroutineScope(Dispatchers.IO).launch {
            val notificationRepository = NotificationRepository.getInstance(this@DBMessagingService)
            // The registered flag is reset to false first, because the token just saved is new.
            notificationRepository.prefDatasource.setTokenRegisteredOnServer(notificationRepository.context, false)
            val registerToken: SuspendUseCase<FCMTokenInfo, Unit> =
                RegisterTokenUsecase(NotificationRepository.getInstance(this@DBMessagingService), Dispatchers.IO)
            registerToken(info)
        }
        // Unlike the lookup above, this call has no fallback, so the token is not passed on if
        // o_2.g returns null.
        o_2.g(this, null)?.let { it.b.m.i(PushType.FCM, token) }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        if (Timber.treeCount > 0) Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "onMessageReceived : ${remoteMessage.data}")
        try {
            // "wzrk_pn" is checked first, so a payload carrying both keys takes the
            // handleClevertapPush path. A payload with neither key is ignored.
            when {
                remoteMessage.data.containsKey("wzrk_pn") -> handleClevertapPush(remoteMessage)
                remoteMessage.data.containsKey("jsonData") -> {
                    val json = remoteMessage.data.getValue("jsonData")
                    if (Timber.treeCount > 0) Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "On Msg Received JSON: $json")
                    displayNotification(
                        NotificationMapper.toNotificationInfo(
                            Json {
                                ignoreUnknownKeys = true
                                isLenient = true
                            }.decodeFromString(NotificationResponse.serializer(), json)
                        ).apply { deliveryTypes = "PUSH" }
                    )
                }
            }
        } catch (e: Exception) {
            if (Timber.treeCount > 0) Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "onMessageReceived : Exception : ${e.message}")
            ExceptionLogger.logNormal("notification_exception", "DBMessagingService: ${e.message}", e)
        }
        // The flag is set whenever the app is not in the foreground, whether or not the message
        // was shown.
        if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val repository = NotificationRepository.getInstance(this)
            // The property is delegated to the preference, so the assignment below writes it
            // through.
            var notificationReceivedInBackground by NotificationPrefsDatabase.getInstance(repository.context)
                .booleanPref(NotificationPrefKey.NOTIFICATION_RECEIVED_IN_BACKGROUND, false)
            notificationReceivedInBackground = true
        }
    }

    fun handleClevertapPush(remoteMessage: RemoteMessage) {
        // A fresh Intent is used to turn the message's extras into a Bundle, and the null check guards
        // both branches.
        val extras = Intent().apply { putExtras(remoteMessage.toIntent()) }.extras
        if (extras != null) {
            // Only an exact "true" takes the custom path. A missing key is treated as "false" and
            // goes to the else branch.
            if ((remoteMessage.data["ct_custom"] ?: "false").contentEquals("true")) {
                val bundleData = Intent().apply { putExtras(remoteMessage.toIntent()) }.extras!!
                // When wzrk_id is missing, a random UUID is used, so each such push gets a
                // distinct id.
                val id = bundleData.getString("wzrk_id", null) ?: UUID.randomUUID().toString()
                val title = bundleData.getString("nt", "")
                val message = bundleData.getString("nm", "")
                val imageUrl = bundleData.getString("wzrk_bp", "")
                val contentId = bundleData.getString("ct_content_id")
                // Defaults to 2 when the key is absent or not numeric. For example, "3" gives 3,
                // while "abc" throws NumberFormatException and gives 2.
                val layoutType = try {
                    bundleData.getString("ct_layout_type")?.toInt() ?: 2
                } catch (e: NumberFormatException) {
                    2
                }
                val shareUrl = bundleData.getString("ct_share_url")
                val actions = ArrayList<Actions>()
                // A share action is added only when the URL is non-blank. If ct_share_txt is
                // blank, its label falls back to the share_kare string resource.
                if (!shareUrl.isNullOrBlank()) {
                    val shareText = bundleData.getString("ct_share_txt")
                    actions.add(
                        Actions(
                            "SHARE",
                            if (shareText.isNullOrBlank()) resources.getString(R.string.share_kare) else shareText,
                            shareUrl
                        )
                    )
                }
                val deepLink = bundleData.getString("wzrk_dl", "")
                displayNotification(
                    NotificationInfo(
                        id,
                        title,
                        message,
                        imageUrl = imageUrl,
                        channelName = "clevertap",
                        limitCount = 100,
                        actionList = actions,
                        notificationType = layoutType,
                        deliveryTypes = "CLEVERTAP",
                        localDeepLink = deepLink,
                        contentId = contentId
                    )
                )
            } else {
                // Without "ct_custom" set to true, the bundle is handed to the instance found for
                // "wzrk_acct_id". If no instance is found, nothing is shown.
                val context = applicationContext
                val bundle = Intent().apply { putExtras(remoteMessage.toIntent()) }.extras!!
                val cleverTapApi = o_2.d(context, bundle.getString("wzrk_acct_id"))
                if (cleverTapApi != null) {
                    try {
                        val pushProviders = cleverTapApi.b.m
                        // Any Throwable from these calls is caught and logged, so a failing message
                        // is not shown.
                        pushProviders.i = c_2()
                        pushProviders.b(context, bundle, -1000)
                    } catch (e: Throwable) {
                        if (Timber.treeCount > 0) Timber.tag("NOTIFICATION").log(Log.ERROR, e, "handleClevertapPush : render failed : ${e.message}")
                    }
                }
            }
        }
    }

    fun displayNotification(info: NotificationInfo) {
        if (Timber.treeCount > 0) Timber.tag("NOTIFICATION").log(Log.VERBOSE, null as Throwable?, "displayNotification : Info: $info")
        // The result arrives through the callback rather than as a return value, so tracking
        // happens only once generateNotification reports back.
        NotificationController.getInstance(this).generateNotification(this, info, NotificationRepository.getInstance(this).notificationSettings, object : NotificationCallback {
            override fun onResult(result: BatchConfig) {
                // The config value must be a Boolean, because the unchecked cast throws otherwise.
                if (NotificationHelper.getConfigValue(DeepLinks.notificationOldTrackingEnableKey) as Boolean) NotificationEvents.trackNotificationResult(result, NotificationEvents.buildNotificationProperties(info))
                // The worker is enqueued on every result, whether or not the old tracking ran.
                NotificationBatchTrackingWorker.enqueue(this@DBMessagingService)
            }
        })
    }
}
