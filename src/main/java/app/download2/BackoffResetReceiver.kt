/*
 * Handles the broadcast that asks for a queue backoff reset. The reset is applied only when the
 * intent's namespace equals this manager's namespace. A paused or stopped manager ignores the
 * broadcast, and a null context or intent ends the call at once.
 */
package app.download2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BackoffResetReceiver(
    private val downloadManager: DownloadManagerImpl,
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            "com.tonyodev.fetch2.action.QUEUE_BACKOFF_RESET" -> {
                if (
                    downloadManager.isPaused ||
                    downloadManager.isStopped
                ) {
                    return
                }
                // If the extra is missing this yields null, and the reset then runs only when the
                // manager's namespace also equals null.
                val namespace = intent.getStringExtra("com.tonyodev.fetch2.extra.NAMESPACE")
                if (downloadManager.namespace == namespace) {
                    downloadManager.resetBackoff()
                }
            }
        }
    }
}
