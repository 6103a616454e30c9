/*
 * Uploads a file through the repository on the given dispatcher and returns the URL from the
 * upload response.
 */
package upload

import app.domain.usecase.SuspendUseCase
import app.update.unwrap
import app.upload2.UploadFetcher
import app.upload2.UploadRepository
import com.valbeto.libraries.uploadservice.data.UploadResponseDTO
import kotlinx.coroutines.CoroutineDispatcher
import network.datasources.asSuspended
import storage.FileHolder

class UploadImageFileUseCase constructor(
    private val repository: UploadRepository,
    coroutineDispatcher: CoroutineDispatcher
) :
    SuspendUseCase<FileHolder, String>(coroutineDispatcher) {
    override suspend fun execute(param: FileHolder): String {
        // UploadFetcher pairs the repository with the file, and asSuspended lets this coroutine
        // wait for its result.
        val result = UploadFetcher(repository, param).asSuspended()
        // A null response or a null url yields an empty string, so callers must read an empty
        // result as no URL.
        return (result.unwrap() as UploadResponseDTO?)?.url ?: ""
    }
}
