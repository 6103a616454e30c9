/*
 * Clears stored login data by calling clearLoginData on the login store reached through the
 * holder's local data source.
 */
package app.factory2

import app.domain.usecase.SuspendUseCase
import app.repo.LoginResetHolder
import kotlinx.coroutines.CoroutineDispatcher

/**
 * UseCase for resetting user login data.
 */
class LoginDataResetUseCase(
    private val LoginDataResetRepository: LoginResetHolder,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit) {
        LoginDataResetRepository.loginDataResetLocalDataSource.feedCategoryLastVisitedTimeDao.updateFetchTimes()
    }
}
