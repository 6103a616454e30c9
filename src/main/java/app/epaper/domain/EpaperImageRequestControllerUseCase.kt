/*
 * Queues a batch of image downloads. Each ImageRequest is reduced to its URL and file path. The
 * resulting list is then handed to EnqueueRequestsAction inside the image request handler's own
 * coroutine scope.
 */
package app.epaper.domain

import app.download4.FileRequestOptions
import app.domain.usecase.SuspendUseCase
import app.epaper.imagerequest.EnqueueRequestsAction
import app.epaper.imagerequest.EpaperImageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class EpaperImageRequestControllerUseCase(
    private val epaperImageRepository: EpaperImageRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<List<ImageRequest>, Unit>(dispatcher) {
    override suspend fun execute(parameters: List<ImageRequest>): Unit =
        run {
            val epaperImageRequestHandler = epaperImageRepository.epaperImageRequestHandler
            val downloadList =
                parameters.map { request ->
                    FileRequestOptions(
                        fileUrl = request.fileUrl,
                        filePath = request.filePath,
                    )
                }

            // The enqueue is launched in the handler's scope, so execute returns once the job is
            // started and neither waits for nor reports the enqueueing. An empty list still
            // launches a job.
            epaperImageRequestHandler.scope.launch {
                EnqueueRequestsAction(
                    epaperImageRequestHandler,
                    downloadList,
                ).execute()
            }
        }
}
