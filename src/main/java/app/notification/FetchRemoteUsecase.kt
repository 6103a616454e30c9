/*
 * Fetches notifications straight from the repository's remote API; the Unit parameter carries
 * nothing and the response is returned unmapped.
 */
package app.notification

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import notification.NotificationRepository
import com.valbeto.notification.datasource.NotificationListResponse

class FetchRemoteUsecase(
    private val remoteDatasource: NotificationRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, NotificationListResponse>(dispatcher) {
    override suspend fun execute(parameter: Unit): NotificationListResponse {
        return remoteDatasource.remoteDatasource.api.fetchNotifications()
    }
}
