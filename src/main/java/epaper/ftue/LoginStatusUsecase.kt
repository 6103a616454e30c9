/*
 * Answers whether the user is logged in by delegating the whole check to the login repository; the
 * Unit parameter is unused.
 */
package epaper.ftue

import kotlinx.coroutines.CoroutineDispatcher
import app.login3.LoginRepository
import app.domain.usecase.SuspendUseCase

class LoginStatusUsecase(
  private val loginRepository: LoginRepository,
  dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Boolean>(dispatcher) {
  override suspend fun execute(parameters: Unit): Boolean {
    return loginRepository.isLoggedIn()
  }

}
