/*
 * Writes a changed notification category to the local database through the DAO's update call.
 * Nothing is sent remotely here and nothing is returned, so the caller only learns of success
 * through the absence of an exception.
 */
package app.notificationsettings.domain

import app.domain.usecase.SuspendUseCase
import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory
import kotlinx.coroutines.CoroutineDispatcher
import notificationsettings2.NotificationSettingsRepository

class ChangeLocalSettingsUsecase(
    private val notificationSettingsRepository: NotificationSettingsRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<NotificationCategory, Unit>(coroutineDispatcher) {
    override suspend fun execute(category: NotificationCategory) {
        notificationSettingsRepository
            .localDataSource
            .notificationCategoryDao
            .insertCategory(category)
    }
}
