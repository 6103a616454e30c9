/*
 * The notification settings list: the categories the server offers, each with the user's toggle
 * (a change not yet confirmed by the server wins over the server's value), flattened into a header
 * per page followed by its categories.
 */
package app.notificationsettings.domain

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import app.notifications.NotificationCategoryMain
import app.notifications.NotificationListItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import notificationsettings2.CategoryMapper
import notificationsettings2.NotificationCategoryResource
import notificationsettings2.NotificationSettingsRepository

class GetNotificationCategoriesUseCase(
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, List<NotificationListItem>>(coroutineDispatcher) {

    override fun execute(param: Unit): Flow<Result<List<NotificationListItem>>> {
        val dao = notificationSettingsRepository.localDataSource.notificationCategoryDao
        val categories = NotificationCategoryResource(notificationSettingsRepository).asFlow()
            .combine(dao.getAllCategories()) { it, saved -> CategoryMapper()(it, saved) as Result<NotificationCategoryMain> }
            .shareIn(CoroutineScope(coroutineDispatcher), SharingStarted.WhileSubscribed(), replay = 1)
        return MappedNotificationFlow(categories, this)
    }

    fun mapToUiCategories(main: NotificationCategoryMain): List<NotificationListItem> =
        main.categories.flatMap { page ->
            listOfNotNull(page.pageHead?.let { NotificationListItem.Header(it) }) +
                page.categoryList.map { NotificationListItem.CategoryItem(it) }
        }
}
