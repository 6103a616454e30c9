/*
 * Fetches notification categories from the API with no cache read. Before handing the DTO back
 * unchanged, it drops the local rows of the entries that carry a toggle status, so the server's
 * value stands for those and a local row stays only for a change the server has not reported.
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
        repository.localDataSource.notificationCategoryDao.deleteCategories(ArrayList(dto.flatten().map { it.toInt() }))
        return  response
    }
}
