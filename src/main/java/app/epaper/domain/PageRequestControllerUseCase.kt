/*
 * Turns a DownloadCommand into one call on the shared image request handler taken from the
 * repository: Idle sets the handler's queue state to WAIT, while Pause, Cancel, Resume and Retry
 * go straight to its downloader. The result is whatever that call returns, or true for Idle, typed
 * as Any?.
 */
package app.epaper.domain

import app.domain.usecase.SuspendUseCase
import app.epaper.imagerequest.EpaperImageRepository
import app.epaper.imagerequest.ImageRequestHandler.QueueState
import kotlinx.coroutines.CoroutineDispatcher

class PageRequestControllerUseCase(
    private val epaperImageRepository: EpaperImageRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<DownloadCommand, Any?>(dispatcher) {
    override suspend fun execute(parameters: DownloadCommand): Any? =
        run {
            val epaperImageRequestHandler = epaperImageRepository.epaperImageRequestHandler
            when (parameters) {
                is DownloadCommand.Idle -> {
                    // Idle only writes the state flag and returns true; the downloader itself is
                    // not called on this path.
                    epaperImageRequestHandler.queueState.value = QueueState.WAIT
                    true
                }
                is DownloadCommand.Pause -> {
                    // Pause always passes the single id 0, whatever else the command holds.
                    epaperImageRequestHandler.downloader.pauseDownload(
                        listOf(0),
                    )
                }
                is DownloadCommand.Cancel -> {
                    epaperImageRequestHandler.downloader.cancelFileDownload()
                }
                is DownloadCommand.Resume -> {
                    epaperImageRequestHandler.downloader.observeDownloads()
                }
                is DownloadCommand.Retry -> {
                    // Retry is the only command that carries data: the id of the file request to
                    // retry.
                    epaperImageRequestHandler.downloader.retryFileDownload(parameters.fileRequestId)
                }
            }
        }
}
