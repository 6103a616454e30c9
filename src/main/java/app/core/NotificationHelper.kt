/*
 * Builds and wires up the app's notifications, and also gathers several unrelated helpers in one
 * companion object. buildNotification creates the base builder with a delete broadcast.
 * addNotificationActions, bindActionButtons and bindShareIcon turn each NotificationInfo action
 * into an ActionData and a PendingIntent from createActionIntent, then attach it to the builder or
 * to a RemoteViews layout. handleNotificationAction acts on an ActionData of type CANCEL, SHARE or
 * VAIN. The remaining members gate logging by level under one tag, convert a binder for the update
 * service, build serial descriptors, format
 * update info and read remote config, which needs provider assigned first.
 */
package app.core

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.api.Defaults2
import app.api.ResultValue
import app.diagnostics.KClassErrorDiagnostic
import app.notification3.ActionData
import app.measurement.FlagDefaults
import app.measurement.ValueSupplier
import app.notification3.StickyNotificationInfo
import app.preferences.keys.PrefKey
import kotlinx.serialization.descriptors.PrimitiveKind
import app.serialization3.PrimitiveSerialDescriptor
import app.serialization3.SerialDescriptorBuilder
import app.serialization3.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import app.serialization3.SerializerRegistry
import kotlinx.serialization.descriptors.StructureKind
import app.services.AppServices
import app.share.ShareData
import app.share.ShareManager
import app.share.ShareOptions
import tracking3.TrackingData
import app.update.AppUpdateInfo
import app.update.protocol.AppUpdateServiceConstants
import app.update.protocol.AppUpdateServiceProxy
import app.update.protocol.AppUpdateServiceTaskFactory
import app.update.protocol.BinderInterfaceFactory
import app.update2.TaggedLogger
import app.work.ProcessorHelper
import com.bhaskar.divyamarathi.R
import com.valbeto.notification.NotificationTrampolineActivity
import com.valbeto.notification.model.NotificationInfo
import com.valbeto.notification.service.NotificationReceiver
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.serialization.descriptors.SerialDescriptor
import notification.tracking.NotificationEvents
import timber.log.Timber

/**
 * Holds no per-instance state, because every instance method works only from its arguments or from
 * globals such as AppServices and Log, so all instances behave the same.
 */
class NotificationHelper() : KClassErrorDiagnostic, BinderInterfaceFactory, ValueSupplier, Defaults2 {

    constructor(variant: Int) : this()

    /**
     * Returns currentValue() of the object held by the shared AppServices instance, fetched again
     * on every call.
     */
    override fun get(): Any {
        val flags = FlagDefaults.values
        return AppServices.instance.get().currentValue()
    }

    /**
     * Follows the usual AIDL pattern. A null binder gives null. A binder living in this process
     * returns its implementation from queryLocalInterface, which is used directly when it is an
     * AppUpdateServiceTaskFactory. Otherwise the binder is wrapped in an AppUpdateServiceProxy
     * that forwards calls across processes.
     */
    override fun asInterface(service: IBinder?): Any? {
        val code = AppUpdateServiceConstants.code
        if (service == null) return null
        val ai = service.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService")
        return if (ai is AppUpdateServiceTaskFactory) ai else AppUpdateServiceProxy(service)
    }

    /**
     * Levels INFO (4) and above always pass, so logWarning (level 5) always writes. DEBUG (3) from
     * logDebug and VERBOSE (2) from logVerbose write only when Log.isLoggable enables that level
     * for this tag.
     */
    fun isLoggable(i: Int): Boolean {
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i)
    }

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    fun logDebug(msg: String?) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    override fun onResult(state: ResultValue?) {
    }

    fun logVerbose(msg: String?) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    /**
     * Any exception given is passed to Log.w, so its stack trace is printed along with the
     * message.
     */
    fun logWarning(msg: String?, throwable: Exception?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, throwable)
        }
    }

    /**
     * provider is lateinit and must be assigned before getConfigValue runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var provider: ProcessorHelper

        /**
         * The four named instances are distinct objects, but since the class keeps no state they
         * behave identically.
         */
        @JvmField
        val primaryInstance = NotificationHelper()

        @JvmField
        val secondaryInstance = NotificationHelper()

        @JvmField
        val tertiaryInstance = NotificationHelper()

        @JvmField
        val quaternaryInstance = NotificationHelper()

        @JvmStatic
        fun validateSerialName(serialName: String, kind: PrimitiveKind): PrimitiveSerialDescriptor {
            // Fails with IllegalArgumentException on blank names, including whitespace-only ones,
            // before any descriptor is built.
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }

            // Rejects a name that collides with any serializer class in SerializerRegistry. The
            // check ignores case and compares against the capitalized simple name, both with and
            // without a kotlin. prefix. For example, if a registered class is named Int, both
            // "kotlin.int" and "INT" fail, while "my.Int" passes.
            SerializerRegistry.serializers.keys.forEach { serializerClass ->
                val simpleName = serializerClass.simpleName!!.capitalize()
                require(
                    !(serialName.equals("kotlin.$simpleName", ignoreCase = true) ||
                            serialName.equals(simpleName, ignoreCase = true))
                ) {
                    """
                The name of serial descriptor should uniquely identify associated serializer.
                For serial name $serialName there already exist ${simpleName.capitalize()}Serializer.
                Please refer to SerialDescriptor documentation for additional information.
            """.trimIndent()
                }
            }

            return PrimitiveSerialDescriptor(serialName, kind)
        }

        @JvmStatic
        inline fun buildClassSerialDescriptor(
            serialName: String,
            vararg typeParameters: SerialDescriptor,
            builder: SerialDescriptorBuilder.() -> Unit
        ): SerialDescriptorImpl {
            // The builder lambda runs against a fresh SerialDescriptorBuilder, and the number of
            // element names it registers becomes the element count. A lambda that adds three
            // elements therefore yields a CLASS descriptor with three elements, and the type
            // parameters are copied into a list.
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            val sdBuilder = SerialDescriptorBuilder(serialName).apply(builder)
            return SerialDescriptorImpl(
                serialName,
                StructureKind.CLASS,
                sdBuilder.elementNames.size,
                typeParameters.toList(),
                sdBuilder
            )
        }

        @JvmStatic
        inline fun buildSerialDescriptor(
            serialName: String,
            kind: SerialKind,
            vararg typeParameters: SerialDescriptor,
            builder: SerialDescriptorBuilder.() -> Unit = {}
        ): SerialDescriptorImpl {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            // CLASS descriptors must come from buildClassSerialDescriptor; any other kind is
            // accepted here, and the default empty builder gives zero elements.
            require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val serialDescriptorBuilder = SerialDescriptorBuilder(serialName).apply(builder)
            return SerialDescriptorImpl(
                serialName,
                kind,
                serialDescriptorBuilder.elementNames.size,
                typeParameters.toList(),
                serialDescriptorBuilder
            )
        }

        @JvmStatic
        fun buildNotification(
            context: Context,
            title: String,
            message: String,
            sound: Boolean,
            vibrate: Boolean,
            pendingIntent: PendingIntent?,
            channelId: String,
            notificationId: String,
            silent: Boolean
        ): NotificationCompat.Builder {
            // Every notification joins the GROUP_KEY_NEWS group as a non-summary member and
            // cancels itself when tapped. It also carries a NOTIFICATION_DELETE broadcast keyed by
            // notificationId, sent to NotificationReceiver on dismissal. pendingIntent may be
            // null, which leaves the notification without a content intent.
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
            notificationBuilder
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(createDeleteIntent(context, notificationId))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setChannelId(channelId)
                .setAutoCancel(true)
                .setGroup("GROUP_KEY_NEWS")
                .setGroupSummary(false) // false for all grouped notifications
                .setPriority(NotificationCompat.PRIORITY_MAX)
            // silent takes precedence, and sound and vibrate are then ignored entirely. Otherwise
            // each flag chooses on its own. Sound is either the default notification sound on the
            // notification stream or none. Vibration is either the pattern 500, 1000 (wait 500 ms,
            // vibrate 1000 ms) or a single -1 entry.
            if (silent) {
                notificationBuilder.setNotificationSilent()
            } else {
                if (sound) {
                    notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, AudioManager.STREAM_NOTIFICATION)
                } else {
                    notificationBuilder.setSound(null)
                }
                if (vibrate) {
                    notificationBuilder.setVibrate(longArrayOf(500, 1000))
                } else {
                    notificationBuilder.setVibrate(longArrayOf(-1L))
                }
            }
            return notificationBuilder
        }

        @JvmStatic
        fun formatUpdateInfo(info: AppUpdateInfo): String {
            // Codes outside the four listed are not folded into UNKNOWN but printed as "UNKNOWN
            // UPDATE AVAILABILITY: " followed by the raw number.
            var updateAvailabilityString = when (info.updateAvailability) {
                UpdateAvailability.UNKNOWN -> "UNKNOWN"
                UpdateAvailability.UPDATE_NOT_AVAILABLE -> "UPDATE_NOT_AVAILABLE"
                UpdateAvailability.UPDATE_AVAILABLE -> "UPDATE_AVAILABLE"
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> "DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS"
                else -> {
                    "UNKNOWN UPDATE AVAILABILITY: ${info.updateAvailability}"
                }
            }

            val installStatusString = installStatusName(info.installStatus)
            val updaateTypesAllowedString : MutableList<String> = mutableListOf()
            if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                updaateTypesAllowedString.add("FLEXIBLE")
            }
            if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                updaateTypesAllowedString.add("IMMEDIATE")
            }
            // An empty list becomes null so the elvis falls back to NONE. Otherwise the names are
            // joined with ", ", so allowing both types gives "FLEXIBLE, IMMEDIATE".
            var updateTypesAllowString = if (updaateTypesAllowedString.isEmpty()) null else updaateTypesAllowedString
            val updateTypesAllowedStringFinal = updateTypesAllowString?.joinToString() ?: "NONE"

            return String.format(
                "Update info: \n" +
                        "    - available version code: %d\n" +
                        "    - update availability: %s\n" +
                        "    - install status: %s\n" +
                        "    - update types allowed: %s",
                info.availableVersionCode,
                updateAvailabilityString,
                installStatusString,
                updateTypesAllowedStringFinal
            )
        }

        @JvmStatic
        fun installStatusName(installStatus: Int): String {
            // An unlisted status is echoed with its raw number rather than mapped to UNKNOWN, and
            // formatUpdateInfo embeds this text in its report.
            return when (installStatus) {
                InstallStatus.UNKNOWN -> "UNKNOWN"
                InstallStatus.PENDING -> "PENDING"
                InstallStatus.DOWNLOADING -> "DOWNLOADING"
                InstallStatus.INSTALLING -> "INSTALLING"
                InstallStatus.INSTALLED -> "INSTALLED"
                InstallStatus.FAILED -> "FAILED"
                InstallStatus.CANCELED -> "CANCELED"
                InstallStatus.DOWNLOADED -> "DOWNLOADED"
                else -> "UNKNOWN INSTALL STATUS: $installStatus"
            }
        }

        @JvmStatic
        fun createActionIntent(context: Context, actionInfo: ActionData): PendingIntent {
            // FLAG_IMMUTABLE exists only from API 23, so older releases pass no extra flag.
            // FLAG_UPDATE_CURRENT is always added, so the latest actionInfo extra replaces the one
            // in any matching earlier PendingIntent.
            val flagImmutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            val pendingIntent: PendingIntent
            // On API 31 and later, a SHARE action launches NotificationTrampolineActivity through
            // a task stack that includes its parent activities. Every other action, and SHARE on
            // older releases, goes as a NOTIFICATION_ACTION broadcast to NotificationReceiver.
            if (actionInfo.actionType == "SHARE" && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
                val i = Intent(context, NotificationTrampolineActivity::class.java)
                i.putExtra("actionInfo", actionInfo)
                val taskStackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
                taskStackBuilder.addNextIntentWithParentStack(i)
                // The request code is the current time truncated to Int, so actions built in
                // different milliseconds get separate PendingIntents instead of replacing each
                // other. If the stack builder returns null, the same trampoline intent is wrapped
                // with getBroadcast.
                pendingIntent = taskStackBuilder.getPendingIntent(
                    System.currentTimeMillis().toInt(),
                    flagImmutable or PendingIntent.FLAG_UPDATE_CURRENT
                ) ?: PendingIntent.getBroadcast(
                    context,
                    System.currentTimeMillis().toInt(),
                    i,
                    flagImmutable or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                val i = Intent(context, NotificationReceiver::class.java)
                i.action = "com.valbeto.notification.action.NOTIFICATION_ACTION"
                i.putExtra("actionInfo", actionInfo)
                pendingIntent = PendingIntent.getBroadcast(
                    context,
                    System.currentTimeMillis().toInt() + actionInfo.actionType.hashCode(),
                    i,
                    flagImmutable or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            return pendingIntent
        }

        @JvmStatic
        fun createDeleteIntent(context: Context, contentId: String): PendingIntent {
            // The content id travels in the ntID extra of a NOTIFICATION_DELETE broadcast
            // addressed to NotificationReceiver.
            val dismissIntent = Intent(context, NotificationReceiver::class.java)
            dismissIntent.action = "com.valbeto.notification.action.NOTIFICATION_DELETE"
            dismissIntent.putExtra("ntID", contentId)
            return PendingIntent.getBroadcast(
                context,
                contentId.hashCode(),
                dismissIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            )
        }

        @JvmStatic
        fun getConfigValue(key : PrefKey<*>): Any {
            // Reads through the lateinit provider, so it throws if provider was never assigned.
            // The returned type follows the key: String, Float, Long, Int or Boolean.
            val remoteConfigProvider = provider
            val remoteConfig = remoteConfigProvider.remoteConfig
            // The when has no else branch, so it must cover every PrefKey subtype, and a new
            // subtype needs a branch here. Int keys are read as Long and narrowed, keeping only
            // the low 32 bits.
            return when (key) {
                is PrefKey.StringKey -> {
                    // Turns each literal backslash-n pair in the remote string into a real
                    // newline, so text stored as Line1\nLine2 shows on two lines.
                    remoteConfig.getString(key.key).replace("\\n", "\n")
                }

                is PrefKey.ImpressionHeightKey -> remoteConfig.getDouble(key.key).toFloat()
                is PrefKey.LongKey -> remoteConfig.getLong(key.key)
                is PrefKey.IntKey -> remoteConfig.getLong(key.key).toInt()
                is PrefKey.BooleanPrefKey -> remoteConfig.getBoolean(key.key)
            }
        }

        @JvmStatic
        fun getTimberTree(taggedLogger: TaggedLogger): Timber.Tree {
            // Timber.tag sets the tag only for the next logging call on the calling thread, so the
            // returned tree should be used immediately.
            return Timber.tag(taggedLogger.getTag())
        }

        @JvmStatic
        fun handleNotificationAction(context: Context, actionInfo: ActionData) {
            // CANCEL removes the notification by id. SHARE hands text built from message, URL and
            // channel to ShareManager, records tracking code 2 and leaves the notification
            // showing. VAIN records code 3 and then cancels. Any other type, including the empty
            // one set by setupRefreshButton, does nothing.
            when (actionInfo.actionType) {
                "CANCEL" -> {
                    (context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .cancel(actionInfo.notificationId)
                }
                "SHARE" -> {
                    ShareManager.share(
                        context,
                        ShareData(NotificationEvents.buildShareText(actionInfo.message, actionInfo.actionUrl, actionInfo.channelName), actionInfo.imageUrl, null),
                        ShareOptions("NEWS", trackingData = TrackingData("Notification", actionInfo.contentId, actionInfo.channelName, actionInfo.message, contentType = "Text Article"))
                    )
                    NotificationEvents.trackAction(NotificationEvents.fromActionData(actionInfo), 2)
                }
                "VAIN" -> {
                    NotificationEvents.trackAction(NotificationEvents.fromActionData(actionInfo), 3)
                    (context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .cancel(actionInfo.notificationId)
                }
            }
        }

        @JvmStatic
        fun setupRefreshButton(context: Context, info: StickyNotificationInfo, notificationLayout: RemoteViews) {
            // Copies the sticky notification's fields into an ActionData with an empty actionType.
            // The broadcast's NOTIFICATION_REFRESH action, not the type, marks it as a refresh.
            val actionInfo = ActionData(
                actionType = "",
                actionUrl = info.localDeepLink,
                channelName = info.channelName,
                contentId = info.contentId,
                message = info.message,
                imageUrl = info.imageUrl,
                notificationId = info.notificationId
            )

            val refreshIntent = Intent(context, NotificationReceiver::class.java)
            refreshIntent.action = "com.valbeto.notification.action.NOTIFICATION_REFRESH"
            refreshIntent.putExtra("actionInfo", actionInfo)

            // Uses a time-based request code and FLAG_UPDATE_CURRENT, adding FLAG_IMMUTABLE only
            // on API 23 and later. It then makes iv_refresh visible and binds its click to this
            // broadcast.
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                context,
                System.currentTimeMillis().toInt(),
                refreshIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            )
            notificationLayout.setViewVisibility(R.id.iv_refresh, View.VISIBLE)
            notificationLayout.setOnClickPendingIntent(R.id.iv_refresh, pendingIntent)
        }

        @JvmStatic
        fun addNotificationActions(context: Context, notificationBuilder: NotificationCompat.Builder, notificationInfo: NotificationInfo) {
            // at most two actions are added
            var addedActions = 0
            // A null actionList adds nothing. Only SHARE and VAIN entries count, and others are
            // skipped with return@forEach. The plain return leaves the whole function once two
            // actions are added, so later entries are never examined.
            notificationInfo.actionList?.forEach { action ->
                if (addedActions >= 2) return
                if (action.actionType != "SHARE" && action.actionType != "VAIN") return@forEach

                val actionInfo = ActionData(
                    actionType = action.actionType,
                    actionUrl = action.actionUrl,
                    channelName = notificationInfo.channelName,
                    contentId = notificationInfo.contentId,
                    message = notificationInfo.message,
                    imageUrl = notificationInfo.imageUrl,
                    notificationId = notificationInfo.notificationId,
                    nId = notificationInfo.nId,
                    silentNotification = notificationInfo.showSilentNotification
                )
                val notificationPendingIntent = createActionIntent(context, actionInfo)

                // Runs again for each added action; repeating it leaves the builder in the same
                // state as setting it once.
                notificationBuilder.setAllowSystemGeneratedContextualActions(false) // disables system-generated contextual actions
                // Icon 0 adds no icon resource, and the button label comes from actionText.
                notificationBuilder.addAction(
                    0,
                    action.actionText,
                    notificationPendingIntent
                )
                addedActions++
            }
        }

        @JvmStatic
        fun bindActionButtons(context: Context, notificationInfo: NotificationInfo, notificationLayout: RemoteViews) {
            // at most two action buttons are bound
            var boundButtons = 0
            // Entries of types other than SHARE and VAIN are skipped without counting toward the
            // limit of two. A second SHARE or VAIN entry rebinds the same view and does count, so
            // the last entry of a type decides its button.
            notificationInfo.actionList?.forEach { action ->
                if (boundButtons >= 2) return

                val actionInfo = ActionData(
                    actionType = action.actionType,
                    actionUrl = action.actionUrl,
                    channelName = notificationInfo.channelName,
                    contentId = notificationInfo.contentId,
                    message = notificationInfo.message,
                    imageUrl = notificationInfo.imageUrl,
                    notificationId = notificationInfo.notificationId,
                    nId = notificationInfo.nId,
                    silentNotification = notificationInfo.showSilentNotification
                )
                val notificationPendingIntent = createActionIntent(context, actionInfo)

                // Each type owns a fixed view, tv_action_share or tv_action_not_useful, which is
                // made visible, labelled with actionText and given the click PendingIntent. Views
                // for types that are absent keep their layout visibility.
                when (action.actionType) {
                    "SHARE" -> {
                        notificationLayout.setViewVisibility(R.id.tv_action_share, View.VISIBLE)
                        notificationLayout.setTextViewText(
                            R.id.tv_action_share,
                            action.actionText
                        )
                        notificationLayout.setOnClickPendingIntent(
                            R.id.tv_action_share,
                            notificationPendingIntent
                        )
                    }
                    "VAIN" -> {
                        notificationLayout.setViewVisibility(R.id.tv_action_not_useful, View.VISIBLE)
                        notificationLayout.setTextViewText(
                            R.id.tv_action_not_useful,
                            action.actionText
                        )
                        notificationLayout.setOnClickPendingIntent(
                            R.id.tv_action_not_useful,
                            notificationPendingIntent
                        )
                    }
                    else -> return@forEach
                }
                boundButtons++
            }
        }

        @JvmStatic
        fun bindShareIcon(context: Context, notificationInfo: NotificationInfo, shareDisplayType: Int, notificationLayout: RemoteViews) {
            // Type 0 hides the icon and returns. Any other value shows the icon only if a SHARE
            // action exists.
            if (shareDisplayType == 0) {
                notificationLayout.setViewVisibility(R.id.iv_share, View.GONE)
                return
            }
            // Each SHARE entry rebinds iv_share, so with several the last one decides the click
            // target. With none, the icon keeps its visibility from the layout.
            notificationInfo.actionList?.forEach { shareInfo ->
                if (shareInfo.actionType != "SHARE") return@forEach
                val actionInfo = ActionData(
                    actionType = shareInfo.actionType,
                    actionUrl = shareInfo.actionUrl,
                    channelName = notificationInfo.channelName,
                    contentId = notificationInfo.contentId,
                    message = notificationInfo.message,
                    imageUrl = notificationInfo.imageUrl,
                    notificationId = notificationInfo.notificationId,
                    nId = notificationInfo.nId,
                    silentNotification = notificationInfo.showSilentNotification
                )
                val notificationPendingIntent = createActionIntent(context, actionInfo)
                notificationLayout.setViewVisibility(R.id.iv_share, View.VISIBLE)
                notificationLayout.setOnClickPendingIntent(R.id.iv_share, notificationPendingIntent)
                // Types 1, 2 and 3 pick ic_share_wt, ic_share_forward and ic_share; any other
                // nonzero value falls back to ic_share_wt.
                notificationLayout.setImageViewResource(
                    R.id.iv_share,
                    when (shareDisplayType) {
                        1 -> R.drawable.ic_share_wt
                        2 -> R.drawable.ic_share_forward
                        3 -> R.drawable.ic_share
                        else -> R.drawable.ic_share_wt
                    }
                )
            }
        }

        // log tags longer than 23 characters are cut below API 24
        @JvmStatic
        fun truncateTag(tag: String): String =
            if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // For example, a 30-character tag on API 23 keeps only its first 23 characters,
                // while on API 24 it is returned whole.
                tag.substring(0, 23)
            } else {
                tag
            }

        /**
         * A thread without a Looper gets null from myLooper, which never equals the main looper,
         * so such threads report false.
         */
        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
    }
}
