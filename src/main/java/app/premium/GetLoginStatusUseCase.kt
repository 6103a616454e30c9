/*
 * Answers whether a user is logged in by delegating to LoginRepository.
 */
package app.premium

import app.domain.usecase.SuspendUseCase
import app.login3.LoginRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetLoginStatusUseCase(
  private val loginRepository: LoginRepository,
  dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Boolean>(dispatcher) {
  /**
   * The Unit parameter is ignored, and isLoggedIn is returned as is.
   */
  override suspend fun execute(parameters: Unit): Boolean = loginRepository.isLoggedIn()
}
