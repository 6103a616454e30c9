/*
 * Saves one category's toggle on the server and, once the server has it, in the local table.
 */
package app.notificationsettings.domain

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import notificationsettings2.NotificationCategoryPoster
import notificationsettings2.NotificationSettingsRepository

class ObserveNotificationCategoryUseCase(
    private val notificationSettingsRepository: NotificationSettingsRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<NotificationCategory, Unit>(coroutineDispatcher) {
    override fun execute(param: NotificationCategory): Flow<Result<Unit>> =
        NotificationCategoryPoster(notificationSettingsRepository, param).asFlow()
}
