/*
 * Wraps an upstream flow of stored image-story entities and re-emits each result with its entity
 * list turned into ImageStoryData2 models. Loading and Error results pass through unchanged.
 */
package imagestory.usecase

import app.network.result.Result
import app.update.filterSelected
import com.valbeto.libraries.appcoredatabase.imagestory.ImageStoryEntity
import imagestory.model.ImageStoryData2
import imagestory2.ImageStoryMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedImageStoryFlow(
    private val  upstream: Flow<Result<List<ImageStoryEntity>>>,
    private val   params: ImageStoryRequestInfo
): Flow<Result<List<ImageStoryData2>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<ImageStoryData2>>>) {
        upstream.collect(object : FlowCollector<Result<List<ImageStoryEntity>>> {
            override suspend fun emit(value: Result<List<ImageStoryEntity>>) {
                // The when is used as an expression with no else, so every Result subtype must
                // have a branch here for the code to compile.
                val nextResult = when(value) {
                    is Result.Success -> {
                        Result.Success(mapEntities(value.data))
                    }

                    is Result.SuccessAndLoading -> Result.SuccessAndLoading(mapEntities(value.data))
                    is Result.Loading -> value
                    is Result.Error -> value
                }
                // Emitting suspends until the downstream collector has taken the value, so the
                // upstream is paced by the downstream.
                return collector.emit(nextResult)
            }

            private fun mapEntities(entities: List<ImageStoryEntity>): List<ImageStoryData2> {
                // The request's selected story id and the full list go to filterSelected, and the
                // mapper then converts the remaining entities in the same order.
                return filterSelected(params.selectedStoryId, entities)
                    .map { ImageStoryMapper.toImageStory(it) }
            }
        })
  
    }
}
