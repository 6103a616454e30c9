/*
 * Shows an e-paper image bitmap, using a copy already stored at the provider's path if there is
 * one and downloading one at the requested size if not.
 */
package app.epaper.imagedownload

import android.graphics.BitmapFactory
import app.epaper.domain.ImageRequestParams
import app.imageloader.Size as Size2
import app.update.ResultUnwrapper
import java.io.File

class LoadDownloadedImageTask(
    private val viewModel: EpaperImageViewModel,
    private val editionId: Int,
    private val name: String,
    private val type: String,
    private val id: Int,
    private val imageUrl: String,
    private val request: Size2
) {
    /**
     * This Task will get bitmap stored in directory or download then it
     */
    suspend fun run() {
        val filePath = viewModel.epaperImageFilePathProvider.getFilePath(editionId, id, name, type, imageUrl)
        val storedData = viewModel.getEpaperImageUseCase(filePath)
        val storedPath = ResultUnwrapper.unwrap(storedData) as String?
        if (storedPath != null) {
            // A stored path ends the task here, so no download is started.
            viewModel.mutableBitmap.value = BitmapFactory.decodeFile(storedPath)
            return
        }
        // The fallback download goes through imageDownloadUseCase and is sized by request, not by
        // the file path provider.
        val downloadedData = viewModel.imageDownloadUseCase(ImageRequestParams(imageUrl, request))
        // A null file leaves mutableBitmap untouched, so observers get no new value.
        val downloadedFile = ResultUnwrapper.unwrap(downloadedData) as File?
        if (downloadedFile != null) {
            viewModel.mutableBitmap.value = BitmapFactory.decodeFile(downloadedFile.absolutePath)
        }
    }
}
