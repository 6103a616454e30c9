/*
 * Downloads one e-paper page image to a path chosen by the provider and copies every download
 * event into the image view model's UI state. run resolves the file path, gets a flow of
 * DownloadState from the page fetch use case and hands it to DownloadEventCollector. The collector
 * turns Added and Downloading into loading states with progress and Completed into a finished
 * state that carries the file path. It turns an error into either an expiry event or a retry
 * state, and it records the added download's id for RetryDownloadingTask.
 */
package app.epaper.imagedownload

import android.util.Log
import app.download4.DownloadState
import app.epaper.domain.NewImageRequestParams
import app.update.ResultUnwrapper
import event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DownloadEpaperImageTask(
    private val viewModel: EpaperImageViewModel,
    private val editionId: Int,
    private val name: String,
    private val type: String,
    private val id: Int,
    private val imageUrl: String
) {
    /**
     * This Task will execute Queued request to download the image
     */
    suspend fun run() {
        val filePath = viewModel.epaperImageFilePathProvider.getFilePath(editionId, id, name, type, imageUrl)
        val data = viewModel.epaperImageDownloadUseCase(NewImageRequestParams(imageUrl, filePath))
        @Suppress("UNCHECKED_CAST")
        val flow = ResultUnwrapper.unwrap(data) as Flow<DownloadState>?
        if (flow == null) {
            // Without a flow nothing will report progress, so the UI goes straight to retry with
            // zero progress.
            viewModel.mutableUiState.value = EpaperImageUiState(true,false,false,0,0)
            return
        }
        flow.collect(DownloadEventCollector(viewModel))
    }

    class DownloadEventCollector(private val viewModel: EpaperImageViewModel): FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            when(value) {
                is DownloadState.DownloadAdded -> {
                    // The message is built and logged only when treeCount reports more than zero.
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.DEBUG, null as Throwable?, "EPAPER: download, Added: ${value.downloadId}, ${value.originFileRequest.fileUrl}")
                    }
                    // Stored so that RetryDownloadingTask can send Retry for this download id.
                    viewModel.currentEditionId = value.downloadId
                    // Negative progress is shown as 0, so -1 becomes 0 and 40 stays 40.
                    viewModel.mutableUiState.value = EpaperImageUiState( false, true, false,
                        if (value.progress < 0) 0 else value.progress, 0
                    )
                }
                is DownloadState.DownloadCompleted -> {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.DEBUG, null as Throwable?, "EPAPER: download, Completed: ${value.downloadId}, ${value.originFileRequest.fileUrl}")
                    }
                    viewModel.mutableUiState.value = EpaperImageUiState( false, false, true,
                        100, 0, value.downloadedFilePath
                    )
                }
                is DownloadState.DownloadingState -> {
                    viewModel.mutableUiState.value = EpaperImageUiState( false, true, false,
                        if (value.progress < 0) 0 else value.progress, value.downloadedBytesPerSec
                    )
                }
                is DownloadState.DownloadError -> {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.DEBUG, value.throwable, "EPAPER: download, ErrorCode: ${value.errorCode}, ${value.throwable.message}")
                    }
                    // Only code 401 counts as expiry, which sends Event(true) with retry off; any
                    // other code turns retry on instead.
                    val expired = value.errorCode == 401
                    if (expired) {
                        viewModel.mutableUiState.value = EpaperImageUiState( false, false, false,
                            0, 0, expired = Event(true)
                        )
                    } else {
                        viewModel.mutableUiState.value = EpaperImageUiState( true, false, false,
                            0, 0, expired = Event(false)
                        )
                    }
                }
                // Init, pause and cancel leave the page as it is
                else -> {}
            }
        }
    }
}
