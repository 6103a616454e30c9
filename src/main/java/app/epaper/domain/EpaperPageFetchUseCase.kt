/*
 * Fetches one epaper page file by wrapping the URL and local path from OpenEditionData into
 * FileRequestOptions and handing that to the shared image request handler. The handler's result is
 * returned unchanged as Any?.
 */
package app.epaper.domain

import app.download4.FileRequestOptions
import app.domain.usecase.SuspendUseCase
import app.epaper.imagerequest.EpaperImageRepository
import kotlinx.coroutines.CoroutineDispatcher

class EpaperPageFetchUseCase(
    private val epaperImageRepository: EpaperImageRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<OpenEditionData, Any?>(dispatcher) {
    override suspend fun execute(parameters: OpenEditionData) =
        run {
            val epaperImageRequestHandler = epaperImageRepository.epaperImageRequestHandler
            return@run epaperImageRequestHandler.fetchFile(FileRequestOptions(parameters.fileUrl, parameters.filePath))
        }
}
