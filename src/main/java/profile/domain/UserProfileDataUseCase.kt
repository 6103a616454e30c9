/*
 * Classifies the stored logged-in user's profile as Complete or Incomplete for callers of the use
 * case.
 */
package profile.domain

import app.domain.usecase.SuspendUseCase
import app.login3.LoginRepository
import com.valbeto.libraries.core.login.User
import kotlinx.coroutines.CoroutineDispatcher

class UserProfileDataUseCase(
    private val loginRepository: LoginRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, UserProfileResult>(dispatcher) {
    override suspend fun execute(parameters: Unit): UserProfileResult {
        // The Unit parameter is ignored, so the result depends only on the stored user.
        val user: User? = loginRepository.loginLocalDataSource.getLoggedInUser()
        // Incomplete only when there is no user or none of these fields is filled in
        val isProfileIncomplete =
            user == null ||
                (
                    user.name.isNullOrEmpty() &&
                        user.dob.isNullOrEmpty() &&
                        user.pic.isNullOrEmpty() &&
                        user.gender.isNullOrEmpty()
                )

        // For example, a user who has only gender set counts as Complete, because one filled field
        // is enough.
        return if (isProfileIncomplete) UserProfileResult.Incomplete else UserProfileResult.Complete
    }
}
