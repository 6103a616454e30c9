/*
 * Replaces the handler's pending queue with a new list of requests and, where needed, restarts
 * dequeuing so the new list runs next.
 */
package app.epaper.imagerequest

import app.download4.FileRequestOptions

internal class EnqueueRequestsAction(
    private val handler: ImageRequestHandler,
    private val requests: List<FileRequestOptions>
) {
    suspend fun execute() {
        when {
            // An idle handler needs only the new queue and a DEQUEUE to start executing it.
            handler.queueState.value == ImageRequestHandler.QueueState.WAIT -> {
                handler.requestQueue.clear()
                handler.requestQueue.addAll(requests)
                handler.queueState.value = ImageRequestHandler.QueueState.DEQUEUE
            }

            // The running task is the last of the new requests: only replace the queue.
            handler.currentTaskId == requests.last().fileKey -> {
                handler.requestQueue.clear()
                handler.requestQueue.addAll(requests)
            }

            else -> {
                // In every other case the running task is paused, unless it is skipped, and
                // DEQUEUE then starts the first of the new requests.
                if (!handler.skippedTaskIds.contains(handler.currentTaskId)) {
                    handler.downloader.pauseDownload(listOf(handler.currentTaskId))
                }
                handler.requestQueue.clear()
                handler.requestQueue.addAll(requests)
                handler.queueState.value = ImageRequestHandler.QueueState.DEQUEUE
            }
        }
    }
}
