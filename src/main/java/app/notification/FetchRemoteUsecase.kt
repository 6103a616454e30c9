/*
 * Fetches notifications straight from the repository's remote API; the Unit parameter carries
 * nothing and the response is returned unmapped.
 */
package app.notification

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import notification.NotificationRepository

class FetchRemoteUsecase(
    private val remoteDatasource: NotificationRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, NotificationResponseDto>(dispatcher) {
    override suspend fun execute(parameter: Unit): NotificationResponseDto {
        return remoteDatasource.remoteDatasource.api.fetchNotificationsApi()
    }
}
