/*
 * Queues high-resolution downloads for up to three edition pages starting at startIndex, building
 * each URL through the view model.
 */
package app.epaper.imagedownload

import app.epaper.domain.ImageRequest
import com.valbeto.epaper.epaperedition.data.model.EditionInfo

class RequestImageDownloadsTask(
    private val viewModel: EpaperEditionViewModel,
    private val startIndex: Int,
    private val lastPageNo: Int,
    private val editionId: String,
    private val imageQuality: Int
) {
    suspend fun run() {
        // If editions holds no list yet, nothing is queued.
        val editions: List<EditionInfo> = viewModel.editions.value ?: return
        // Stops at the end of the list: startIndex 4 with 6 editions gives pages 4 and 5 only, and
        // startIndex must not exceed the list size.
        val limit = minOf(startIndex + 3, editions.size)
        val pages = editions.subList(startIndex, limit)
        val imageRequestList = pages.map { edition ->
            val requiredImage = edition.imgHigh
            ImageRequest(requiredImage, viewModel.buildEpaperImageUrl(lastPageNo, imageQuality, editionId, edition.page, requiredImage))
        }
        viewModel.enQueRequestDownloaderUseCase(imageRequestList)
    }
}
