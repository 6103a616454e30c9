/*
 * Runs a one-at-a-time queue of image download requests, driven by a state flow that a
 * single-thread coroutine collects. Setting DEQUEUE makes the collector switch to EXECUTE, which
 * pops the next request and starts its download, while WAIT pauses the running task unless it is
 * skipped. For each file key it keeps one status listener and one state flow, both created on
 * first use under a mutex, so getDownloadFlow and the download path share the same flow. Every
 * request is tagged with a key for the UTC day in which the handler was built.
 */
package app.epaper.imagerequest

import android.util.Log
import app.download4.DownloadState
import app.download4.DownloadStatusListener
import app.download4.FileDownloader
import app.download4.FileRequestOptions
import timber.log.Timber
import app.net.SingleThreadCoroutineScope
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ImageRequestHandler(val downloader: FileDownloader) {

    private val mutex = Mutex()
    private val taskHandlers = mutableMapOf<Int, DownloadStatusListener>()
    val flowsByTaskId = mutableMapOf<Int, MutableStateFlow<DownloadState>>()

    /**
     * Set by startDownload to the request's fileKey; WAIT and the enqueue action pause this task.
     */
    @Volatile
    var currentTaskId: Int = 0

    val requestQueue = ArrayDeque<FileRequestOptions>()
    val queueState = MutableStateFlow(QueueState.WAIT)
    /**
     * Keys in this set are not paused on WAIT, and startDownload passes over them by going
     * straight to DEQUEUE.
     */
    val skippedTaskIds = CopyOnWriteArraySet<Int>()

    val downloadIdsByTaskId = mutableMapOf<Int, Int>()
    val scope = SingleThreadCoroutineScope()

    /**
     * Fixed at construction: a handler built at 1970-01-02 01:00 UTC gets 86400, and the tag stays
     * the same for the handler's whole life, even past midnight.
     */
    private val cacheKey =
        "epaper_img_${Companion.toUtcDayStartSeconds(System.currentTimeMillis())}"

    enum class QueueState {
        WAIT,
        DEQUEUE,
        EXECUTE
    }

    private inner class StateCollector : FlowCollector<QueueState> {
        override suspend fun emit(value: QueueState) {
            when (value) {
                QueueState.WAIT -> {
                    if (!skippedTaskIds.contains(currentTaskId)) {
                        downloader.pauseDownload(listOf(currentTaskId))
                    }
                }

                // DEQUEUE is a passing step: moving on to EXECUTE changes the flow's value, so
                // EXECUTE is emitted even when the state was already EXECUTE before.
                QueueState.DEQUEUE -> queueState.value = QueueState.EXECUTE

                QueueState.EXECUTE -> {
                    // An empty queue leaves the state at EXECUTE until a new enqueue sets DEQUEUE.
                    if (requestQueue.isEmpty()) return
                    val request = requestQueue.removeFirst()
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.DEBUG, null as Throwable?, "execute request ${request.fileUrl}")
                    }

                    startDownload(request)
                }
            }
        }
    }

    init {
        // Collection runs on the single-thread scope, so state changes are handled one at a time,
        // in order.
        scope.launch {
            queueState.collect(StateCollector())
        }
    }

    suspend fun startDownload(request: FileRequestOptions) {

        currentTaskId = request.fileKey

        if (Timber.treeCount > 0) {
            Timber.log(
                3, null as Throwable?, "File Download: startRequestToDownload: " +
                        "current task Id- ${currentTaskId}, filepath- ${request.filePath}"
            )
        }

        // A skipped task is not downloaded; DEQUEUE makes the collector go on to the next queued
        // request.
        if (skippedTaskIds.contains(currentTaskId)) {
            queueState.value = QueueState.DEQUEUE
        } else {
            // A task with a recorded download id is run again with executeDownload; otherwise a
            // new download is requested.
            val downloadId = downloadIdsByTaskId[currentTaskId]
            if (downloadId == null) {
                createDownloadTaskForImageRequest(request)
            } else {
                downloader.executeDownload(downloadId, request.withTag(cacheKey))
            }
        }
    }

    suspend fun createDownloadTaskForImageRequest(request: FileRequestOptions) {

        mutex.withLock {

            // One listener per file key is reused across requests; its state flow is created first
            // unless getDownloadFlow already made it.
            val downloadListener =
                taskHandlers[request.fileKey] ?: run {
                    if (flowsByTaskId[request.fileKey] == null) {
                        flowsByTaskId[request.fileKey] =
                            MutableStateFlow(DownloadState.DownloadInit(request.fileKey))
                    }
                    FileDownloadListener(this).also {
                        taskHandlers[request.fileKey] = it
                    }
                }

            downloader.requestDownload(
                request.withTag(cacheKey),
                onDownloadStatusListener = downloadListener
            )
        }
    }

    suspend fun getDownloadFlow(request: FileRequestOptions): Flow<DownloadState> {
        // Uses the same map and mutex as createDownloadTaskForImageRequest, so a caller that
        // subscribes before the download starts gets the same flow the download path registers.
        return mutex.withLock {
            flowsByTaskId[request.fileKey]
                ?: MutableStateFlow<DownloadState>(DownloadState.DownloadInit(request.fileKey)).also {
                    flowsByTaskId[request.fileKey] = it
                }
        }
    }


    companion object {
        // Seconds since the epoch at the start of the UTC day containing timeMillis.
        fun toUtcDayStartSeconds(timeMillis: Long): Long {
            val source = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                timeInMillis = timeMillis
            }

            val target = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                set(Calendar.YEAR, source.get(Calendar.YEAR))
                set(Calendar.DAY_OF_YEAR, source.get(Calendar.DAY_OF_YEAR))

                set(Calendar.HOUR, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                set(Calendar.AM_PM, Calendar.AM)
            }
            // Example: 90,000,000 ms, one hour into the second UTC day, gives 86,400.
            return target.timeInMillis / 1000L
        }

        @Volatile
        private var instance: ImageRequestHandler? = null

        /**
         * Double-checked lock: the first call builds the handler, and later calls return that
         * handler whatever downloader they pass.
         */
        fun create(downloader: FileDownloader) = instance ?: synchronized(this) {
            instance ?: ImageRequestHandler(downloader).also { instance = it }
        }
    }
}
