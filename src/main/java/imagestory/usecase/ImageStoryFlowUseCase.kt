/*
 * Turns a Long key into a flow of Results of the fetched image story. An ImageStoryFetchResource
 * built for that key does all the fetching, and the dispatcher is only handed to the FlowUseCase
 * base class.
 */
package imagestory.usecase

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.libraries.appcoredatabase.imagestory.ImageStoryEntity
import imagestory.model.ImageStoryData2
import imagestory.repository.ImageStoryFetchResource
import imagestory.repository.ImageStoryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ImageStoryFlowUseCase(
    private val imageStoryRepository: ImageStoryRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, ImageStoryData2>(dispatcher) {
    override fun execute(parameters: Long): Flow<Result<ImageStoryData2>> =
        ImageStoryFetchResource(parameters, imageStoryRepository).asFlow()
}
