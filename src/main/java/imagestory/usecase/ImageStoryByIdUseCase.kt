/*
 * Loads one image story by its Long id directly from the repository's local DAO and maps it to
 * ImageStoryData2, with no network step and no Result wrapping.
 */
package imagestory.usecase

import app.domain.usecase.SuspendUseCase
import imagestory.model.ImageStoryData2
import imagestory.repository.ImageStoryRepository
import imagestory2.ImageStoryMapper
import kotlinx.coroutines.CoroutineDispatcher

class ImageStoryByIdUseCase(
    private val imageStoryRepository: ImageStoryRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Long, ImageStoryData2>(dispatcher) {
    override suspend fun execute(parameters: Long): ImageStoryData2 {
        val ent = imageStoryRepository.imageStoryLocalDataSource.imageStoryWidgetDao.getByImgStoryId(parameters)
        return ImageStoryMapper.toImageStory(ent)
    }
}
