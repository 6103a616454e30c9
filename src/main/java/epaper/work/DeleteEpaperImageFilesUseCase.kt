/*
 * Clears the e-paper image directory's files older than two days as a suspend use case, taking the
 * image request handler and directory path from the image repository.
 */
package epaper.work

import app.domain.usecase.SuspendUseCase
import app.epaper.imagerequest.EpaperImageRepository
import app.epaper.imagerequest.removeOldFiles
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteEpaperImageFilesUseCase(
    private val epaperImageRepository: EpaperImageRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(dispatcher) {

    /**
     * Both values are read before the switch to IO, and the call returns once removeOldFiles has
     * finished.
     */
    override suspend fun execute(input: Unit) {
        val fileManager = epaperImageRepository.epaperImageRequestHandler
        val directoryPath = epaperImageRepository.filePathProvider.directoryPath
        // File deletion runs off the caller's thread
        withContext(Dispatchers.IO) {
            removeOldFiles(directoryPath, fileManager)
        }
    }

}
