/*
 * Picks the authentication flow from the given AuthData and returns it as a Flow: a registration
 * fetcher when credentials are incomplete, otherwise an access-token fetcher that also receives
 * the AuthData. The dispatcher is only handed to FlowUseCase.
 */
package auth2

import app.auth.models.AuthData
import app.auth.repository.AccessTokenFetcher
import app.auth.repository.AuthRepository
import app.auth.repository.RegisterFetcher
import app.domain.usecase.FlowUseCase
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Use case that decides which authentication flow to run for the given [AuthData].
 *
 * It decides between:
 *  - Triggering the registration flow (via [RegisterFetcher]) when the refresh token or the user id is missing.
 *  - Fetching an access token (via [AccessTokenFetcher]) when both are present.
 *
 * @property authRepository Repository responsible for all authentication logic.
 * @property dispatcher Coroutine dispatcher used for executing the flow.
 */
class AuthFlowUseCase(
    private val authRepository: AuthRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<AuthData, AuthData>(dispatcher) {
    override fun execute(params: AuthData): Flow<Result<AuthData>> {
        // Null and empty strings both count as missing, and one missing value is enough to
        // register. For example, refreshToken "abc" with userId "" takes the registration path.
        return if (params.refreshToken.isNullOrEmpty() || params.userId.isNullOrEmpty()) {
            RegisterFetcher(authRepository).asFlow()
        } else {
            AccessTokenFetcher(authRepository, params).asFlow()
        }
    }
}
