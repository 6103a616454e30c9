/*
 * Clears every file in the e-paper image directory as a suspend use case, taking the file manager
 * and directory path from the image repository.
 */
package epaper.work

import app.domain.usecase.SuspendUseCase
import app.epaper.imagerequest.EpaperImageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteEpaperImageFilesUseCase(
    private val epaperImageRepository: EpaperImageRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(dispatcher) {

    /**
     * Both values are read before the switch to IO, and the call returns once deleteFilesIn has
     * finished.
     */
    override suspend fun execute(input: Unit) {
        val fileManager = epaperImageRepository.fileManager
        val directoryPath = epaperImageRepository.imageConfig.directoryPath
        // File deletion runs off the caller's thread
        withContext(Dispatchers.IO) {
            fileManager.deleteFilesIn(directoryPath)
        }
    }

}
