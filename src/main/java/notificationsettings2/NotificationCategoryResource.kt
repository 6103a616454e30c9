/*
 * Fetches notification categories from the API with no cache read. Before handing the DTO back
 * unchanged, it records in the local DAO the ids of entries that carry a toggle status.
 */
package notificationsettings2

import com.valbeto.features.notificationsettings.data.remotedatasource.ApiNotificationCategoryDTO
import network.datasources.NetworkOnlyResource

class NotificationCategoryResource(val repository: NotificationSettingsRepository) :
    NetworkOnlyResource<ApiNotificationCategoryDTO, ApiNotificationCategoryDTO>() {

    override suspend fun fetchFromNetwork(): ApiNotificationCategoryDTO {
        return repository.remoteDataSource.api.getNotificationCategories(
            3
        )
    }

    override suspend fun processResponse(response: ApiNotificationCategoryDTO): ApiNotificationCategoryDTO {
        // Ids of all categories that carry a toggle status
        val dto = response.categories.map { category ->
            category.categoryList.mapNotNull { it.toggleStatus?.let { _ -> it.id } }
        }
        // flatten joins the per-category id lists into one, e.g. [[1,2],[],[5]] becomes [1,2,5].
        repository.localDataSource.notificationCategoryDao.updateCategoryIds(dto.flatten())
        return  response
    }
}
