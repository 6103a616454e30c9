/*
 * Fetches a string from the profile view model's use case and posts it as an Event on
 * mutableMessage only on success; other results are ignored.
 */
package profile.ui

import app.network.result.Result

internal suspend fun ShareGrievanceDataAction(profileViewModel: ProfileViewModel) {

    when (val result = profileViewModel.getFeedbackDataUseCase(Unit)) {
        is Result.Success -> {
            profileViewModel.mutableMessage.value = Event(result.data)
        }
        else -> {}
    }
}
