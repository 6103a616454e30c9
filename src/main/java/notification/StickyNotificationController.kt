/*
 * Posts one ongoing notification built from a StickyNotificationInfo, then downloads its image in
 * the background and posts it again with an expanded view. generateNotification creates the
 * channel and builds the builder with a tap intent and a swipe-delete intent. It posts a text-only
 * version through showNotification, then starts the image job. When the download succeeds, the job
 * calls showNotification again, but only if the same nId is still the one on screen.
 * refreshNotification steps through the stored sticky list using a shared index. Both
 * scheduleNotification and refreshNotification end by scheduling the next refresh through
 * delayNextNotification.
 */
package notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bhaskar.divyamarathi.R
import com.valbeto.notification.NotificationActivity
import com.valbeto.notification.service.NotificationReceiver
import app.core.NotificationHelper
import app.imageloader.GlideImageLoader
import app.imageloader.GlideEngine as ImageLoadEngine
import app.imageloader.downloadBitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.net.UrlUtils
import app.network.result.Result
import app.notification3.ActionData
import app.notification3.NotificationData
import app.notification3.StickyNotificationInfo
import notification3.formatTime
import app.notification.StickyNotificationScheduler
import app.support.DeepLinks as AppBridge
import coroutine.cancelIfActive
import java.util.Calendar

/**
 * Meant to be used through getInstance, so the index and on-screen nId in the companion and the
 * image job are shared by every caller.
 */
class StickyNotificationController(
    private val appContext: Context,
    private val notificationManager: NotificationManager,
) {

    companion object {
        // Position in the stored sticky list that the next refresh shows
        private var currentIndex = 0

        // nId of the notification currently on screen
        private var currentNotificationNId = ""

        @Volatile private var instance: StickyNotificationController? = null

        /**
         * Uses double-checked locking: a volatile read first, then a second check under the lock,
         * so two threads racing here still create only one controller.
         */
        fun getInstance(context: Context): StickyNotificationController {
            return instance ?: synchronized(this) {
                instance ?: StickyNotificationController(
                    context.applicationContext,
                    context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
                            as NotificationManager,
                ).also { instance = it }
            }
        }
    }

    /**
     * SupervisorJob keeps a failed or cancelled image job from cancelling the scope, so later
     * launches still run.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    var pendingJob: Job? = null

    val context: Context get() = appContext
    /**
     * Holds the in-flight image download so that starting a new one can cancel the previous one.
     */
    private var imageJob: Job? = null

    /**
     * Builds and posts the notification on Default, then passes a BatchConfig to the callback; the
     * image download keeps running after the callback fires.
     */
    suspend fun generateNotification(info: StickyNotificationInfo, data: NotificationData, callback: NotificationCallback?) {
        val result = withContext(Dispatchers.Default) {
            val config = BatchConfig()
            // Every sticky post uses the same id, so each call replaces the notification already
            // shown instead of adding another.
            info.notificationId = 1001

        val channel = info.channelName
        // A null or blank channel falls back to "Headlines" as both name and description; a
        // channel named "Sports" gives ("Sports", "Sports").
        val nChannelName = if (channel.isNullOrBlank()) "Headlines" to "Headlines" else channel to channel
        val channelName: String = nChannelName.first
        val channelDescription: String = nChannelName.second
        NotificationController.getInstance(appContext).createChannel(channelName, channelDescription)
        val enableVibrate = data.vibrateEnable
        val isSoundEnable = data.soundEnable
        val bundle = Bundle()
        bundle.putParcelable("notificationInfo", info)
        val appIntent = Intent(appContext, NotificationActivity::class.java)
        // NEW_TASK is needed because the activity is started from the application context, which
        // is not an activity.
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        appIntent.putExtra("notificationBundle", bundle)

        // FLAG_IMMUTABLE exists only from API 23, so older devices get no flags.
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                0
            }
        val appPendingIntent =
            PendingIntent.getActivity(
                appContext,
                System.currentTimeMillis().toInt(),
                appIntent,
                flag,
            )
        val builder: NotificationCompat.Builder =
             NotificationHelper.buildNotification(
                appContext,
                info.title,
                info.message,
                enableVibrate,
                isSoundEnable,
                appPendingIntent,
                channelName,
                info.nId,
                false,
            )
        // Ongoing and no auto-cancel keep the notification in the shade after it is tapped.
        builder.setOngoing(true).setAutoCancel(false)

        // Set deleteIntent to handle swipe-dismissal
        val deleteIntent =
            Intent(appContext, NotificationReceiver::class.java).apply {
                action = "com.valbeto.notification.action.NOTIFICATION_DELETE"
                // The receiver gets both the nId and the numeric id, so it can tell which sticky
                // notification was swiped away.
                putExtra("ntID", info.nId)
                putExtra("notificationID", info.notificationId)
            }
        val deletePendingIntent =
            PendingIntent.getBroadcast(
                appContext,
                0,
                deleteIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT,
            )
        builder.setDeleteIntent(deletePendingIntent)
        // The first post passes no bitmap, so the text and placeholder version appears at once,
        // before any download.
        showNotification(null, info.notificationId, builder, info)
        // Passing true permits one retry if the first image download fails.
        getImageAndUpdateNotification(
            info,
            appContext,
            info.notificationId,
            builder,
            data.shareImage,
            true,
        )
            config.batchSize = 200
            config.retryLimit = 8
            config
        }
        callback?.onResult(result)
    }

    /**
     * Reads the current sound and vibration settings from AppContainer, and reports the result
     * through a StickyResultCallback bound to this info.
     */
    suspend fun createNotification(info: StickyNotificationInfo) {
        if (Timber.treeCount > 0) Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "Generate Notification called")
        generateNotification(info, NotificationRepository.getInstance(appContext).getNotificationSettings(), StickyResultCallback(info))
    }

    private fun getImageAndUpdateNotification(
        info: StickyNotificationInfo,
        context: Context,
        notificationId: Int,
        builder: NotificationCompat.Builder,
        attemptSeq: Int,
        enableSecondaryImage: Boolean,
    ) {
        // The builder is shared with the first post, so sound and vibration are cleared here to
        // keep the re-post with the image from alerting a second time.
        builder.setSound(null).setVibrate(longArrayOf(-1L))
        // Only the latest request's image may arrive, so any earlier download is cancelled first.
        imageJob.cancelIfActive()
        imageJob = scope.launch {
            // With no image URL the job ends and the text-only notification stays.
            val imageUrl = info.imageUrl ?: return@launch
            val glide = GlideImageLoader.getInstance(context)
            val engine: ImageLoadEngine = glide.getEngine()
            val ioDispatcher: CoroutineDispatcher = engine.ioDispatcher
            val finalUrl = glide.buildThumbnailUrl(0, 0, UrlUtils.ensureScheme(imageUrl))

            val result: Result<Bitmap> = withContext(ioDispatcher) {
                downloadBitmap(engine, finalUrl)
            }

            when (result) {
                is Result.Success -> {
                    // A refresh may have shown a different notification while the download ran;
                    // its bitmap is then dropped rather than shown over the newer one.
                    if (currentNotificationNId == info.nId) {
                        showNotification(result.data, notificationId, builder, info)
                    }
                }
                is Result.Error ->
                    if (enableSecondaryImage) {
                        if (Timber.treeCount > 0) {
                            Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "Image download failed, retry again")
                        }
                        getImageAndUpdateNotification(
                            info,
                            context,
                            notificationId,
                            builder,
                            attemptSeq,
                            false,
                        )
                    }
                else -> {}
            }
        }
    }

    /**
     * Marks the sticky notification as visible, posts it, then schedules the first refresh.
     */
    suspend fun scheduleNotification(info: StickyNotificationInfo) {
        if (Timber.treeCount > 0) Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "Schedule Notification : Generate Notification called")
        NotificationRepository.getInstance(appContext).setStickyNotificationVisibility(true)
        createNotification(info)
        delayNextNotification()
    }

    fun refreshNotification() {
        scope.launch {
            val list = NotificationRepository.getInstance(appContext).database.getAllStickyNotifications()
            if (Timber.treeCount > 0) Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "Refresh Notification called, list size : " + list.size)
            // An empty list shows nothing and schedules no further refresh, so the refresh chain
            // stops here.
            if (list.isEmpty()) return@launch
            // The index moves forward before it is read and wraps at the end. With 3 items and the
            // index at 2, it becomes 3 and wraps to 0. With 1 item it is always 0.
            currentIndex++
            if (currentIndex >= list.size) currentIndex = 0
            if (Timber.treeCount > 0) Timber.tag("NOTIFICATION").log(Log.DEBUG, null as Throwable?, "Refresh Notification : Generate Notification called")
            val finalList = AppBridge.toStickyNotificationInfo(list[currentIndex])
            createNotification(finalList)
            delayNextNotification()
        }
    }

    suspend fun delayNextNotification() {
        // The config value is in minutes and is converted to milliseconds: 15 becomes 15 * 60 *
        // 1000 = 900000. A value that is not a Number throws a ClassCastException.
        val time: Long = (NotificationHelper.getConfigValue(AppBridge.notificationAutoRefreshTimeKey) as Number).toLong() * 60 * 1000
        StickyNotificationScheduler(appContext).scheduleRefreshNotificationWorker(time)
    }

    /**
     * The collapsed view is always rebuilt, while the expanded view is built only when a bitmap is
     * given. The nId is recorded after posting, for the staleness check in the image job.
     */
    fun showNotification(
        expandedBitmap: Bitmap?,
        notificationId: Int,
        builder: NotificationCompat.Builder,
        info: StickyNotificationInfo,
    ) {
        val context = appContext
        val collapsedViews =
            RemoteViews(
                context.applicationContext.packageName,
                R.layout.layout_collapsed_sticky_notification,
            ).apply {
                setTextViewText(R.id.tv_notification_msg, info.message)
                if (expandedBitmap != null) {
                    setImageViewBitmap(R.id.iv_icon, expandedBitmap)
                } else {
                    // The placeholder fills the icon slot until a downloaded bitmap replaces it.
                    setImageViewResource(R.id.iv_icon, R.drawable.ic_notification_placeholder)
                }
             NotificationHelper.setupRefreshButton(context, info, this)
            }
        builder.setCustomContentView(collapsedViews)

        // When there is no bitmap, setCustomBigContentView is not called, so the builder keeps any
        // expanded view set on it earlier.
        val showBig = expandedBitmap != null
        val expandedRemoteViews =
            if (showBig) {
                RemoteViews(context.packageName, R.layout.layout_expanded_sticky_notification)
                    .apply {
                        setTextViewText(R.id.tv_notification_msg, info.message)
                        val time = Calendar.getInstance().time
                        // Shows the time of this post, not the time the content was created.
                        setTextViewText(R.id.tv_time, time.formatTime())
                        setImageViewBitmap(
                            R.id.iv_notification_icon,
                            expandedBitmap,
                        )

                        // The share and cancel actions carry identical fields and differ only in
                        // the action string. fcmId receives the numeric notification id, while
                        // notificationId receives nId.
                        val shareActionData =
                            ActionData(
                                actionType = "SHARE",
                                actionUrl = "",
                                channelName = info.contentCategory,
                                contentId = info.contentId,
                                message = info.message,
                                imageUrl = info.imageUrl,
                                notificationId = info.notificationId,
                                nId = info.nId,
                            )
                        val shareIntent =
                         NotificationHelper.createActionIntent(context, shareActionData)
                        setViewVisibility(R.id.tv_action_share, View.VISIBLE)
                        setOnClickPendingIntent(R.id.tv_action_share, shareIntent)

                        val cancelActionData =
                            ActionData(
                                actionType = "CANCEL",
                                actionUrl = "",
                                channelName = info.contentCategory,
                                contentId = info.contentId,
                                message = info.message,
                                imageUrl = info.imageUrl,
                                notificationId = info.notificationId,
                                nId = info.nId,
                            )
                        val cancelIntent = NotificationHelper.createActionIntent(context, cancelActionData)
                        setViewVisibility(R.id.tv_action_cancel, View.VISIBLE)
                        setOnClickPendingIntent(R.id.tv_action_cancel, cancelIntent)

                     // The refresh button is wired in both views, so it works whether the
                     // notification is collapsed or expanded.
                     NotificationHelper.setupRefreshButton(context, info, this)
                    }
            } else {
                null
            }
        expandedRemoteViews?.let { builder.setCustomBigContentView(it) }
        notificationManager.notify(notificationId, builder.build())
        // Updated only after notify succeeds, so the image job's check compares against the
        // notification actually shown.
        currentNotificationNId = info.nId
    }
}
