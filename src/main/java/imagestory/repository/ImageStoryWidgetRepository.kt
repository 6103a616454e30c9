/*
 * Keeps the image stories for one widget in the local database and refreshes them from the network
 * through the network-bound resource base class. The request sends the widget id together with the
 * selected city ids. processResponse turns each returned item into an ImageStoryEntity tagged with
 * widgetId. saveCallResult then replaces the stored set for that widget, and loadFromDb emits that
 * set.
 */
package imagestory.repository

import com.valbeto.features.imagestory.data.datasource.remote.ImageStoryWidgetDTO
import com.valbeto.libraries.appcoredatabase.imagestory.ImageStoryEntity
import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkBoundResource

class ImageStoryWidgetRepository(
    private val widgetId: Long,
    private val repository: ImageStoryRepository
) : NetworkBoundResource<ImageStoryWidgetDTO, List<ImageStoryEntity>>() {
    override suspend fun saveCallResult(item: List<ImageStoryEntity>) {
        repository.imageStoryLocalDataSource.imageStoryWidgetDao.clearAndInsertEntities(widgetId, item)
    }

    override fun loadFromDb(): Flow<List<ImageStoryEntity>> {
        return repository.imageStoryLocalDataSource.imageStoryWidgetDao.observeByWidgetId(widgetId)

    }

    override suspend fun fetchFromNetwork(): ImageStoryWidgetDTO {
        // If getSelectedCityIds(50) gives null, null is sent; otherwise the ids are joined with a
        // comma and a space, so 3 and 7 become "3, 7".
        return repository.imageStoryRemoteDataSource.imageStoryAPIService.getImageStoryWidget(
            widgetId,
            repository.imageStoryLocalDataSource.cityDataDao
                .getSelectedLocationIds(50).joinToString(separator = ", ", prefix = "", postfix = "")
        )
    }

    override suspend fun processResponse(response: ImageStoryWidgetDTO): List<ImageStoryEntity> {
        // Images are stored as JSON text through toString, so the entity keeps the raw array
        // rather than parsed objects.
        return response.data.map {
            ImageStoryEntity(
                count = it.count,
                widgetId = widgetId,
                imgStoryId = it.imgStoryId,
                shareUrl = it.shareUrl,
                images = it.images.toString()
            )
        }
    }

    /**
     * This is always true, so every load goes to the network whatever is cached.
     */
    override suspend fun shouldFetch(data: List<ImageStoryEntity>?): Boolean = true

    override fun checkForCollection(): Boolean = true
}
