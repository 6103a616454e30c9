/*
 * Resolves a stored epaper image path to a plain string by running ExistingImageCheck on the
 * repository's dispatcher, not on the use case's own dispatcher.
 */
package app.epaper.domain

import app.domain.usecase.SuspendUseCase
import app.epaper.imagerequest.EpaperImageRepository
import app.epaper.imagerequest.ExistingImageCheck
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetEpaperImageUseCase(
    private val epaperImageRepository: EpaperImageRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, String>(dispatcher) {
    override suspend fun execute(path: String) =
        run {
            val fetchedFile = withContext(epaperImageRepository.dispatcher) { ExistingImageCheck(path).execute() }
            // Success yields its data string and Error rethrows its original exception. Any other
            // result, such as Loading, ends in a generic exception.
            if (fetchedFile is Result.Success) return@run fetchedFile.data
            if (fetchedFile is Result.Error) throw fetchedFile.exception
            throw Exception("something went wrong")
        }
}
