/*
 * Declares the lifecycle controls and status checks for a download queue, which can also be
 * closed.
 */
package app.download2

import java.io.Closeable

interface DownloadManager<T> : Closeable {

    fun start()

    fun stop()

    fun pause()

    fun retryFailed()

    fun clearQueue()

    fun isFinished(): Boolean

    fun isActive(): Boolean
}
