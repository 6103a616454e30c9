/*
 * Asks the page request controller to retry the download whose id the view model last recorded.
 */
package app.epaper.imagedownload

import app.epaper.domain.DownloadCommand

class RetryDownloadingTask(
    private val viewModel: EpaperImageViewModel
) {
    suspend fun run() {
        viewModel.epaperImageDownloadHandlerUseCase(DownloadCommand.Retry(viewModel.currentEditionId))
    }
}
