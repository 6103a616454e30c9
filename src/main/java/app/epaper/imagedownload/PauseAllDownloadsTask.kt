/*
 * Stops every image download through the edition view model using the Idle command.
 */
package app.epaper.imagedownload

import app.epaper.domain.DownloadCommand

class PauseAllDownloadsTask(
    private val viewModel: EpaperEditionViewModel
) {
    suspend fun run() {
        viewModel.stopAllImageDownload(DownloadCommand.Idle)
    }
}
