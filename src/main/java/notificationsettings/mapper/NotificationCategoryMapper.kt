/*
 * Merges notification categories from the API with the locally stored ones. It keeps the API's
 * groups, page heads and order, and takes each item's toggle from the stored list when an item has
 * the same id.
 */
package notificationsettings.mapper

import androidx.annotation.WorkerThread
import com.valbeto.features.notificationsettings.data.remotedatasource.ApiNotificationCategoryDTO
import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory
import app.notifications.NotificationCategoryList
import app.notifications.NotificationCategoryMain

class NotificationCategoryMapper(
    val apiNotificationCategoryDTO: ApiNotificationCategoryDTO,
    val list: List<NotificationCategory>,
) {
    /**
     * Marked for worker threads; it builds the whole result in one pass over the DTO's groups.
     */
    @WorkerThread
    fun mapToDomain(): NotificationCategoryMain {
        // Keyed by id, so if stored ids repeat, the last one wins. Stored categories that the API
        // no longer lists are dropped. Example: stored id 5 off and API id 5 on gives off.
        val savedMap = list.associate { it.id to it.toggleStatus }
        val categories = apiNotificationCategoryDTO.categories.map { category ->
            val categoryList = category.categoryList.map { item ->
                NotificationCategory(
                    id = item.id,
                    name = item.name,
                    engName = item.engName,
                    type = item.type,
                    modifiable = item.modifiable,
                    // A saved toggle wins over the API's; with neither, the category is on.
                    toggleStatus = savedMap[item.id] ?: item.toggleStatus ?: true,
                )
            }
            NotificationCategoryList(
                pageHead = category.pageHead,
                categoryList = categoryList,
            )
        }
        return NotificationCategoryMain(categories)
    }
}
