/*
 * Builds and posts Android notifications from a NotificationInfo payload and the user's
 * NotificationData settings. showNotification picks a rotating slot ID while holding the
 * controller's lock, cancels whatever is in that slot, stores the payload and fills in name
 * placeholders. It then calls displayNotification, which creates the channel, the tap and delete
 * intents and a builder, and posts a first version with no image through buildRemoteViews.
 * createPriority then hands the same builder and slot ID to getImageAndUpdateNotification on the
 * controller's IO scope. One NotificationManager is shared through the getInstance2 singleton.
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
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bhaskar.divyamarathi.R
import com.valbeto.notification.NotificationActivity
import com.valbeto.notification.model.NotificationInfo
import notification3.createChannel
import notification3.formatTime
import notification3.showDefaultBigNotification
import notification3.NotificationPref
import app.core.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.notification.prefs.NotificationPrefsDatabase
import app.notification3.NotificationData
import java.util.Calendar

class NotificationController(notificationManager: NotificationManager) {
    /**
     * Used for channel creation, every notify call and the slot cancel in showNotification.
     */
    val notificationManager: NotificationManager

    /**
     * Jobs launched here are not tied to any caller, so generateNotification and createPriority
     * return before their work finishes.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        this.notificationManager = notificationManager
    }


    fun createChannel(channelId: String, channelName: String) {
        notificationManager.createChannel(channelId, channelName)
    }

    suspend fun displayNotification(
        data: NotificationInfo,
        context: Context,
        setting: NotificationData
    ) {
        // A null or blank channel name falls back to "Newsline" for both ID and name, so payloads
        // with "" and with null share one channel.
        val channelId = data.channelName.takeUnless { it.isNullOrBlank() } ?: "Newsline"
        val channelDesc = data.channelName.takeUnless { it.isNullOrBlank() } ?: "Newsline"
        createChannel(channelId, channelDesc)
        val iBundle = Bundle()
        // The payload travels as a parcelable nested two bundles deep, so these keys must match
        // what the receiving activity reads.
        iBundle.putParcelable("notificationInfo", data)
        val intent = Intent(context, NotificationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("notificationBundle", iBundle)
        // FLAG_ONE_SHOT lets the intent fire only once; from API 23 the intent is also made
        // immutable.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        // Current millis truncated to Int gives each notification its own PendingIntent, so a new
        // post does not reuse an older one's extras. Two posts in the same millisecond would share
        // a request code.
        val requestCode = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags)
        val builder = NotificationHelper.buildNotification(
            context,
            data.title,
            data.message,
            setting.soundEnable,
            setting.vibrateEnable,
            pendingIntent,
            channelId,
            data.nId,
            data.showSilentNotification,
        )
        // Auto-cancel removes the notification on tap; the delete intent is keyed by nId.
        builder.setDeleteIntent(NotificationHelper.createDeleteIntent(context, data.nId))
            .setAutoCancel(true)


        // First pass with a null bitmap, so the text appears before any image is fetched.
        buildRemoteViews(
            context,
            null,
            data.notificationType,
            data.notificationId,
            builder,
            data,
            setting.shareImage
        )

        // The builder used for the first post is passed on, so the image pass updates the same
        // slot ID.
        createPriority(data, context, data.notificationId, builder, setting.shareImage, true)
    }

    fun generateNotification(
        context: Context,
        notificationInfo: NotificationInfo,
        notificationData: NotificationData,
        call: NotificationCallback?
    ) {
        // The callback runs on an IO worker thread, not on the main thread.
        scope.launch {
            val batcData = withContext(Dispatchers.IO) {
                checkNotificationCoroutine(
                    context,
                    this@NotificationController
                    , notificationData, notificationInfo,
                )
            }
            call?.onResult(batcData)
        }
    }

    suspend fun createPriority(
        data: NotificationInfo,
        context: Context,
        mNotificationId: Int,
        builder: NotificationCompat.Builder,
        shareImage: Int,
        showDefaultNotification: Boolean
    ) {
        // Strips sound and replaces the vibration pattern on the shared builder after the first
        // post; only builds made from it later see this change.
        builder.setSound(null).setVibrate(longArrayOf(-1))
        // Launched and not awaited, so this suspend function returns at once.
        scope.launch {
            getImageAndUpdateNotification(
                context,
                mNotificationId,
                builder,
                this@NotificationController,
                data,
                shareImage,
                showDefaultNotification
            )
        }
    }

    /**
     * Handles two formats. If placeholders is null, the older pholders form replaces every
     * "#name#"; if both are null, nothing changes. For example, "Hi #name#" with a blank user name
     * and defaultName "Reader" becomes "Hi Reader".
     */
    suspend fun replacePlaceholderValues(info: NotificationInfo, context: Context) {
        val placeholdersList = info.placeholders
        if (placeholdersList == null) {
            val pholders = info.pholders ?: return
            val userName = NotificationRepository.getInstance(context).getUserName()
            val replacement =
                if (userName.isNullOrBlank()) pholders.defaultName else userName
            info.title = info.title.replace("#name#", replacement)
            info.message = info.message.replace("#name#", replacement)
            return
        }
        // Entries with a null key are skipped. Type 1 uses the user name and falls back to
        // defaultValue; other types use defaultValue. A null value leaves the key text in the
        // title. replace swaps every occurrence.
        for (placeholder in placeholdersList) {
            val key = placeholder.key
            if (key == null)
                continue
            val value =
                if (placeholder.type == 1) {
                    val userName = NotificationRepository.getInstance(context).getUserName()
                    if (userName.isNullOrBlank()) placeholder.defaultValue else userName
                } else placeholder.defaultValue
            value?.let {
                info.title = info.title.replace(key, it)
                info.message = info.message.replace(key, it)
            }
        }
    }

    /**
     * Picks the layout by layoutType: 1 is plain, 2 and unknown types use the default big style, 3
     * and 5 use custom views with a title, 4 and 6 use custom views without one. Every branch ends
     * in a notify on mNotificationId.
     */
    suspend fun buildRemoteViews(
        context: Context,
        mbitmap: Bitmap?,
        layoutType: Int,
        mNotificationId: Int,
        builder: NotificationCompat.Builder,
        notificationInfo: NotificationInfo,
        shareImage: Int
    ) {
        when (layoutType) {
            1 -> {
                // let returns the builder when a bitmap exists, so the condition is true only
                // without an image; action buttons are added only then.
                if (mbitmap?.let { builder.setLargeIcon(it) } == null) {
                    NotificationHelper.addNotificationActions(
                        context, builder,
                        notificationInfo
                    )
                }
                // Posting is switched to the main dispatcher, since callers run on IO.
                withContext(Dispatchers.Main) {
                    notificationManager.notify(mNotificationId, builder.build())
                }
            }

            2 -> {
                showDefaultBigNotification(
                    notificationManager,
                    context,
                    mbitmap,
                    builder,
                    mNotificationId,
                    notificationInfo
                )
            }

            // Types 3 and 5 show both title and message in the collapsed view.
            3, 5 -> {
                val collapsedView =
                    RemoteViews(context.applicationContext.packageName, R.layout.layout_collapsed_notification_title)
                collapsedView.setTextViewText(R.id.tv_notification_title, notificationInfo.title)
                collapsedView.setTextViewText(R.id.tv_notification_msg, notificationInfo.message)
                // With no image yet, the placeholder drawable fills the icon slot.
                if (mbitmap != null) collapsedView.setImageViewBitmap(R.id.iv_icon, mbitmap) else collapsedView.setImageViewResource(
                    R.id.iv_icon,
                    R.drawable.ic_notification_placeholder
                )
                NotificationHelper.bindShareIcon(
                    context,
                    notificationInfo,
                    shareImage,
                    collapsedView
                )
                builder.setCustomContentView(collapsedView)
                var expandedRemoteViews: RemoteViews? = null
                // The expanded view is built only when an image exists, so the first null-bitmap
                // pass sets just the collapsed view.
                if (mbitmap != null) {
                    val expandedView = RemoteViews(
                        context.packageName,
                        R.layout.layout_expanded_notification_title
                    )
                    expandedView.setTextViewText(R.id.tv_notification_title, notificationInfo.title)
                    expandedView.setTextViewText(R.id.tv_notification_msg, notificationInfo.message)
                    // The time shown is render time, so a later image pass shows a later time than
                    // the first post.
                    val calendar = Calendar.getInstance()
                    val dateNow = calendar.time
                    expandedView.setTextViewText(R.id.tv_time, dateNow.formatTime())
                    expandedView.setImageViewBitmap(R.id.iv_notification_big_image, mbitmap)
                    // The string "1" picks the breaking-news logo; any other value, including
                    // null, picks the normal icon.
                    if (notificationInfo.limitCategoryName == "1") {
                        expandedView.setImageViewResource(
                            R.id.iv_notification_logo,
                            R.mipmap.icon_breaking_notification
                        )
                    } else {
                        expandedView.setImageViewResource(
                            R.id.iv_notification_logo,
                            R.mipmap.ic_notification_icon
                        )
                    }
                    NotificationHelper.bindActionButtons(
                        context,
                        notificationInfo,
                        expandedView
                    )
                    expandedRemoteViews = expandedView

                }
                if (expandedRemoteViews != null) builder.setCustomBigContentView(expandedRemoteViews)
                withContext(Dispatchers.Main) {
                    notificationManager.notify(mNotificationId, builder.build())
                }
            }

            // Same as 3 and 5 but with layouts that have no title; only the message is bound.
            4, 6 -> {
                val collapsedView =
                    RemoteViews(context.applicationContext.packageName, R.layout.layout_collapsed_notification)
                collapsedView.setTextViewText(R.id.tv_notification_msg, notificationInfo.message)
                if (mbitmap != null) collapsedView.setImageViewBitmap(R.id.iv_icon, mbitmap) else collapsedView.setImageViewResource(
                    R.id.iv_icon,
                    R.drawable.ic_notification_placeholder
                )
                NotificationHelper.bindShareIcon(
                    context,
                    notificationInfo,
                    shareImage,
                    collapsedView
                )
                builder.setCustomContentView(collapsedView)
                var expandedRemoteViews: RemoteViews? = null
                if (mbitmap != null) {
                    val expandedView = RemoteViews(
                        context.packageName,
                        R.layout.layout_expanded_notification
                    )
                    expandedView.setTextViewText(R.id.tv_notification_msg, notificationInfo.message)
                    val calendar = Calendar.getInstance()
                    val dateNow = calendar.time
                    expandedView.setTextViewText(R.id.tv_time, dateNow.formatTime())
                    expandedView.setImageViewBitmap(R.id.iv_notification_big_image, mbitmap)
                    if (notificationInfo.limitCategoryName == "1") {
                        expandedView.setImageViewResource(
                            R.id.iv_notification_logo,
                            R.mipmap.icon_breaking_notification
                        )
                    } else {
                        expandedView.setImageViewResource(
                            R.id.iv_notification_logo,
                            R.mipmap.ic_notification_icon
                        )
                    }
                    NotificationHelper.bindActionButtons(
                        context,
                        notificationInfo,
                        expandedView
                    )
                    expandedRemoteViews = expandedView
                }

                if (expandedRemoteViews != null) builder.setCustomBigContentView(expandedRemoteViews)
                withContext(Dispatchers.Main) {
                    notificationManager.notify(mNotificationId, builder.build())
                }

            }

            else -> {
                // Unknown layout types fall back to the same default big style as type 2.
                showDefaultBigNotification(
                    notificationManager,
                    context,
                    mbitmap,
                    builder,
                    mNotificationId,
                    notificationInfo
                )
            }
        }
    }

    companion object {
        @Volatile
        private var instance: NotificationController? = null
        /**
         * Double-checked locking on the volatile field builds at most one controller. It takes the
         * manager from the application context, so no Activity context is kept.
         */
        fun getInstance(context: Context): NotificationController {
            return instance ?: synchronized(this) {
                instance ?: NotificationController(
                    context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                ).also {
                    instance = it
                }
            }
        }
    }
}

suspend fun showNotification(
    context: Context, controller: NotificationController, data: NotificationData,
    info: NotificationInfo
) {

    // The tray count is the highest slot ID, so at most this many notifications from here occupy
    // distinct slots.
    val maxActiveNotifications = data.notificationTrayCount
    // Notification IDs rotate from 1 up to the tray limit
    val notificationId = synchronized(controller) {
        // Locking on the controller makes the read and write of the stored counter one step for
        // concurrent callers in this process, so two callers cannot get the same next ID.
        val container = NotificationRepository.getInstance(context)
        val db = NotificationPrefsDatabase.getInstance(container.context)

        val shownCount by db.intPref(NotificationPref.NOTIFICATION_CURRENT_SHOW_COUNT, 0)
        val current = shownCount
        // With a limit of 5, a stored 5 wraps to 1 and a stored 2 gives 3. With a limit of 0 or
        // less, the result is always 1.
        val nextId = if (current >= maxActiveNotifications) 1 else current + 1

        val container2 = NotificationRepository.getInstance(context)
        val db2 = NotificationPrefsDatabase.getInstance(container2.context)
        // Writing through the second delegate stores nextId as the new counter before the lock is
        // released.
        var nextCount by db2.intPref(NotificationPref.NOTIFICATION_CURRENT_SHOW_COUNT, 0)
        nextCount = nextId


        // Logs only when a logging tree is planted.
        if (Timber.treeCount > 0) Timber.tag("NOTIFICATION").log(Log.VERBOSE, null as Throwable?, "Notification ID : $nextId")

        nextId

    }
    info.notificationId = notificationId
    // Clears the oldest notification held in this slot, so the new one takes its place.
    controller.notificationManager.cancel(notificationId)
    val container = NotificationRepository.getInstance(context)
    // Store call made after notificationId is set, with localDBCount passed as its second
    // argument.
    container.database.insertAndDelete(info, data.localDBCount)
    // Placeholders are filled in after the store call, by changing title and message on the same
    // info object that displayNotification then reads.
    controller.replacePlaceholderValues(info, context)
    controller.displayNotification(info, context, data)


}
