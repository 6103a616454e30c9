/*
 * Triggers a caller-supplied refresh when a lifecycle owner resumes after staying paused for more
 * than five minutes. onPause stores a monotonic time mark, and onResume measures the time elapsed
 * since that mark. A refresh therefore needs a pause to have been seen first, and the time is
 * measured on a clock that wall-clock changes do not move.
 */
package com.valbeto.library.web.ui.utils

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * Observer to handle WebView refresh after time duration after every resume events
 *
 * @param refreshAction The function to be called when the WebView needs to be refreshed.
 */
@OptIn(ExperimentalTime::class)
internal class WebViewAutoRefreshHandler(private val refreshAction: () -> Unit) : DefaultLifecycleObserver {

    /**
     * Null until the first onPause, so the first onResume after the observer is attached never
     * refreshes.
     */
    private var pauseTimestamp: TimeMark? = null

    // Refresh interval in milliseconds
    private val refreshInterval = TimeUnit.MINUTES.toMillis(5)

    /**
     * Called when the lifecycle is in the paused state.
     * Captures the current time to be used later on resume.
     */
    override fun onPause(owner: LifecycleOwner) {
        pauseTimestamp = TimeSource.Monotonic.markNow()
    }

    /**
     * Called when the lifecycle is in the resumed state.
     * Checks if the `refreshInterval` has passed since `onPause`. If so, triggers the refresh action.
     */
    override fun onResume(owner: LifecycleOwner) {
        pauseTimestamp?.let {
            val timeSincePause = it.elapsedNow().toLong(DurationUnit.MILLISECONDS)
            // Strictly greater than: with the 300000 ms interval, a gap of exactly 300000 ms does
            // not refresh, while 300001 ms does.
            if (timeSincePause > refreshInterval) {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "WebViewAutoRefreshHandler $it")
                }
                refreshAction()
            }
        }
    }
}
