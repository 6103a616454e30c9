/*
 * Downloads an image for a URL and size by running an ImageDownloadJob on the repository's own
 * dispatcher, then unwrapping the result into a File. An empty result becomes a
 * DataNotFoundException that names the URL.
 */
package app.epaper.domain

import app.domain.usecase.SuspendUseCase
import app.epaper.imagerequest.EpaperImageRepository
import app.epaper.imagerequest.ImageDownloadJob
import app.network.result.DataNotFoundException
import app.update.ResultUnwrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File

class ImageDownloadUseCase(
  private val epaperImageRepository: EpaperImageRepository,
  dispatcher: CoroutineDispatcher,
) : SuspendUseCase<ImageRequestParams, File>(dispatcher) {
  override suspend fun execute(parameters: ImageRequestParams): File {
    val result = withContext(epaperImageRepository.dispatcher) {
      ImageDownloadJob(epaperImageRepository, parameters.imgUrl, parameters.size).execute() }
    // A null unwrap result becomes an exception, so callers never get a null File.
    return ResultUnwrapper.unwrap(result)
      ?: throw DataNotFoundException("File not exist for url = ${parameters.imgUrl}")
  }
}
