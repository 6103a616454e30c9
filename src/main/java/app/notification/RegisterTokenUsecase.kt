/*
 * Registers an FCM token with the server by passing the given token info to the repository;
 * nothing is returned.
 */
package app.notification

import app.domain.usecase.SuspendUseCase
import com.valbeto.notification.model.FCMTokenInfo
import kotlinx.coroutines.CoroutineDispatcher
import notification.NotificationRepository

class RegisterTokenUsecase(
    private val repository: NotificationRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<FCMTokenInfo, Unit>(dispatcher) {
    override suspend fun execute(parameter: FCMTokenInfo) {
        repository.registerTokenToServer(parameter)
    }
}
