/*
 * When the network returns, resets the download manager's backoff. The reset happens only if
 * downloads are neither paused nor stopped, the network is available, and the backoff delay is
 * above 500 ms.
 */
package app.download2

import network.NetworkRestoreListener

class NetworkRestoreCallback(
    private val downloadManager: DownloadManagerImpl,
) : NetworkRestoreListener {
    override fun onNetworkRestored() {
        // Posting runs the check on the manager's handler instead of the thread that calls the
        // listener.
        downloadManager.handler.post {
            if (
                !downloadManager.isPaused &&
                !downloadManager.isStopped &&
                downloadManager.networkInfo.isNetworkAvailable() &&
                downloadManager.backoffDelayMillis > 500L
            ) {
                downloadManager.resetBackoff()
            }
        }
    }
}
