/*
 * Fetches a string from the profile view model's use case and posts it as an Event on
 * mutableMessage only on success; other results are ignored.
 */
package profile.ui

import event.Event

import app.network.result.Result

internal suspend fun ShareGrievanceDataAction(profileViewModel: ProfileViewModel) {

    when (val result = profileViewModel.getFeedbackDataUseCase(Unit)) {
        is Result.Success<out String> -> {
            profileViewModel.mutableMessage.value = Event(result.data)
        }
        else -> {}
    }
}
