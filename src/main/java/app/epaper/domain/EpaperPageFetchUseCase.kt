/*
 * Fetches one epaper page file by wrapping the URL and local path from NewImageRequestParams into
 * FileRequestOptions and asking the shared image request handler for its download state flow. That
 * flow is returned unchanged as Any?.
 */
package app.epaper.domain

import app.download4.FileRequestOptions
import app.domain.usecase.SuspendUseCase
import app.epaper.imagerequest.EpaperImageRepository
import kotlinx.coroutines.CoroutineDispatcher

class EpaperPageFetchUseCase(
    private val epaperImageRepository: EpaperImageRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<NewImageRequestParams, Any?>(dispatcher) {
    override suspend fun execute(parameters: NewImageRequestParams) =
        run {
            val epaperImageRequestHandler = epaperImageRepository.epaperImageRequestHandler
            return@run epaperImageRequestHandler.getDownloadFlow(FileRequestOptions(parameters.fileUrl, parameters.filePath))
        }
}
