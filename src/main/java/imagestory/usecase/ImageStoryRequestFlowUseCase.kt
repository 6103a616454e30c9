/*
 * Builds the image-story flow for a request. An ImageStoryWidgetRepository keyed by the widget id
 * supplies the entities, and MappedImageStoryFlow converts them to models using the selected story
 * id.
 */
package imagestory.usecase

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import imagestory.model.ImageStoryData2
import imagestory.repository.ImageStoryRepository
import imagestory.repository.ImageStoryWidgetRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ImageStoryRequestFlowUseCase(
    private val imageStoryRepository: ImageStoryRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<ImageStoryRequestInfo, List<ImageStoryData2>>(dispatcher) {
    override fun execute(parameters: ImageStoryRequestInfo): Flow<Result<List<ImageStoryData2>>> {
        // Only widgetId reaches the repository; selectedStoryId is used later, during mapping.
        val flow = ImageStoryWidgetRepository(parameters.widgetId,  imageStoryRepository).asFlow()
        return MappedImageStoryFlow(flow, parameters)
    }
}
