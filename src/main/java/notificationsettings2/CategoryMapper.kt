/*
 * Joins a fetched category result with the locally stored categories into a domain result.
 */
package notificationsettings2

import com.valbeto.features.notificationsettings.data.remotedatasource.ApiNotificationCategoryDTO
import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory
import app.network.result.Result
import notificationsettings.mapper.NotificationCategoryMapper

class CategoryMapper {
    /**
     * Success and SuccessAndLoading keep their wrapper but carry the data mapped by
     * NotificationCategoryMapper. Error and Loading are returned as the same object, untouched.
     */
    suspend operator fun invoke(
        result: Result<ApiNotificationCategoryDTO>,
        localDb: List<NotificationCategory>
    ) = when (result) {
        is Result.Success -> Result.Success(
            NotificationCategoryMapper(result.data, localDb).mapToDomain()
        )

        is Result.SuccessAndLoading -> Result.SuccessAndLoading(
            NotificationCategoryMapper(result.data, localDb).mapToDomain()
        )

        is Result.Error,
        is Result.Loading -> result
    }
}
