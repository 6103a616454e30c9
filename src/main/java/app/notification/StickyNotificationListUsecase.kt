/*
 * Loads sticky notifications for the given string from the repository and returns only the first
 * one, converted to StickyNotificationInfo.
 */
package app.notification

import app.domain.usecase.SuspendUseCase
import app.network.result.DataNotFoundException
import app.notification3.StickyNotificationInfo
import app.support.DeepLinks
import kotlinx.coroutines.CoroutineDispatcher
import notification.NotificationRepository

class StickyNotificationListUsecase(
    private val repository: NotificationRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<String, StickyNotificationInfo>(dispatcher) {
    override suspend fun execute(parameter: String): StickyNotificationInfo {
        val stickyList = repository.getStickyNotificationList(parameter)

        // An empty list becomes DataNotFoundException instead of a result, so callers must handle
        // that failure.
        return if(stickyList.isEmpty())throw DataNotFoundException("Sticky list not found")
        else
            DeepLinks.toStickyNotificationInfo(stickyList[0])
    }
}
