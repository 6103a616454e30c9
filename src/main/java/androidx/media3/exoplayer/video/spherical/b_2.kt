/*
 * Runs one of four deferred actions picked by kind, each casting obj to its own type, so a kind
 * paired with the wrong obj throws ClassCastException. Kind 1 re-scrolls a bookmark list to its
 * first fully visible item, kind 2 calls execute(false) on a JobRunner, and any kind other than 0
 * to 2 sets up proxy notifications for FirebaseMessaging unless a stored flag says that already
 * happened.
 */
package androidx.media3.exoplayer.video.spherical

import android.content.pm.PackageManager
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbeto.features.bookmark.ui.BookmarkFragment
import com.google.firebase.messaging.FirebaseMessaging
import jobs.JobRunner
import timber.log.Timber
import messaging.ProxyNotificationSetup
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

/** Runs one of several deferred tasks on [obj], selected by [kind]. */
class b_2(val obj: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> SphericalGLSurfaceView.a(obj as SphericalGLSurfaceView)
            1 -> {
                val fragment = obj as BookmarkFragment
                // Throws if the fragment's binding is null.
                val bookmarkRecyclerView = fragment.binding!!.bookmarkList
                // Logging happens only when Logger reports at least one tree.
                if (Timber.treeCount > 0) {
                    Timber.tag("loadTimeTacking")
                        .log(2, null as Throwable?, "onViewCreated time diff " + (System.currentTimeMillis() - 0L))
                }
                val firstVisiblePosition = (bookmarkRecyclerView.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
                // -1 means no item is completely visible, so scrolling is skipped.
                if (firstVisiblePosition != -1) {
                    bookmarkRecyclerView.scrollToPosition(firstVisiblePosition)
                }
            }
            2 -> (obj as JobRunner).execute(false)
            else -> {
                val context = (obj as FirebaseMessaging).d
                val applicationContext = context.applicationContext
                // Reads the flag from the application context, or from context when that is null;
                // a missing flag counts as false, so setup runs.
                if (!(applicationContext ?: context)
                        .getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)
                ) {
                    // Defaults to true unless the manifest meta-data sets the key; a null package
                    // manager, null application info or unknown package also give true.
                    val delegationEnabled: Boolean = try {
                        val appContext = context.applicationContext
                        val packageManager = appContext.packageManager
                        if (packageManager != null) {
                            val applicationInfo = packageManager.getApplicationInfo(appContext.packageName, 128)
                            if (applicationInfo != null) {
                                val metaData = applicationInfo.metaData
                                if (metaData != null &&
                                    metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                                ) {
                                    metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                } else {
                                    true
                                }
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        true
                    }
                    // Below API 29 no setup is done; only an already-completed task is created.
                    if (Build.VERSION.SDK_INT < 29) {
                        Tasks.forResult(null)
                    } else {
                        val taskSource = TaskCompletionSource<Void>()
                        ProxyNotificationSetup(context, delegationEnabled, taskSource).run()
                    }
                }
            }
        }
    }
}
