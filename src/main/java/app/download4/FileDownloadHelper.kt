/*
 * Drives downloads through the fetch client and keeps a map from download id to weakly held status
 * listeners, which FileDownloadListener reads on every event. The suspend functions bridge the
 * client's callbacks into coroutines with suspendCancellableCoroutine, resuming when a callback
 * fires. Resuming tries the existing download first. If that fails, it queues a new request for
 * the same url and file, either from the caller's options or, for id 0, through
 * ResumeErrorCallback and ResumeFailedCallback. Removing by tag deletes the matching downloads and
 * drops their listener entries.
 */
package app.download4

import android.content.Context
import android.util.Log
import app.error.AppRuntimeException
import java.lang.ref.WeakReference
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber
import network.isNetworkConnected

/**
 * Wraps the file download client.
 */
class FileDownloadHelper(
    private val appContext: Context,
    fetchClient: iu.d_2,
) {
    /**
     * Exposed so that ResumeErrorCallback and ResumeFailedCallback can call the same client.
     */
    val fetch: iu.d_2 = fetchClient
    /**
     * Keyed by download id. Because the references are weak, a listener can disappear once nothing
     * else holds it, after which findListener yields null.
     */
    private val listeners = hashMapOf<Int, WeakReference<DownloadStatusListener>>()

    /** The same map, under the name FileDownloadHelper2 records each request's listener by. */
    internal val downloadListeners get() = listeners

    init {
        // Passes a listener bound to this helper to fetch.e during construction, so its callbacks
        // look listeners up in this helper's map.
        fetch.e(FileDownloadListener(this))
    }

    internal suspend fun resumeDownloadInfo(
        downloadId: Int,
        options: FileRequestOptions,
    ): Boolean {
        // Both callbacks given to fetch.g resume with true, so true means either a resume or a
        // freshly queued request. false comes only from an AppRuntimeException reaching the catch.
        return try {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: resumeDownload $downloadId")
            }
            // The network check only logs, and the resume is attempted either way.
            if (!appContext.isNetworkConnected && Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: Oh ho !! network not connected...")
            }
            return suspendCancellableCoroutine { continuation ->
                fetch.g(
                    downloadId,
                    { download ->
                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: resumed successfully download $download")
                        }
                        continuation.resume(true)
                    },
                    { _ ->
                        // Queue a fresh request for the same url and file
                        iu.d_2.a_2.a(
                            fetch,
                            iu.m_2(
                                options.fileUrl,
                                options.filePath,
                            ).apply {
                                // The fresh request takes its tag and group from options, so both
                                // carry over to the re-queued download.
                                f = options.tag
                                b = options.groupId
                            },
                            null,
                            6,
                        )
                        continuation.resume(true)
                    }
                )
                // Cancellation only logs its cause.
                continuation.invokeOnCancellation {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.ERROR, null as Throwable?, "FileDownloadHelper: resume download task for id $downloadId failed with error: $it")
                    }
                }
            }
        } catch (appException: AppRuntimeException) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.ERROR, appException, null)
            }
            false
        }
    }

    /**
     * Works on the fixed id 0 and hands failure to ResumeErrorCallback, which re-queues the
     * download through ResumeFailedCallback. As with resumeDownloadInfo, false comes only from an
     * AppRuntimeException.
     */
    suspend fun resumeDownload(): Boolean {
        return try {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: resumeDownload 0")
            }
            if (!appContext.isNetworkConnected && Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: Oh ho !! network not connected...")
            }
            suspendCancellableCoroutine { continuation ->
                fetch.g(
                    0,
                    { download ->
                        if (Timber.treeCount > 0) {
                            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: resumed successfully download $download")
                        }
                        continuation.resume(true)
                    },
                    ResumeErrorCallback(
                        this,
                        continuation
                    ),
                )
                continuation.invokeOnCancellation(ResumeTaskErrorLogger())
            }
        } catch (appException: AppRuntimeException) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.ERROR, appException, null)
            }
            false
        }
    }

    suspend fun removeFilesForTag(tag: String) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: removeFilesForTag $tag")
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            fetch.b(tag) {
                // Example: three downloads returned for the tag give three ids, all passed to
                // fetch.h and removed from listeners. An empty result logs 0 files and still
                // resumes the coroutine.
                val ids = it.map { download -> download.id }
                fetch.h(ids)
                ids.forEach(listeners::remove)
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: deleting ${ids.size} files for tag $tag success")
                }
                continuation.resume(Unit)
            }
            // The coroutine waits until fetch.b calls back. Cancellation just logs and has no
            // error path of its own.
            continuation.invokeOnCancellation {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.ERROR, null as Throwable?, "FileDownloadHelper: deleting files for tag $tag failed with error: $it")
                }
            }
        }
    }

    /**
     * Returns null when no entry exists for the id or its referent has been collected.
     */
    internal fun findListener(
        download: iu.b_2,
    ) = listeners[download.id]?.get()
}
