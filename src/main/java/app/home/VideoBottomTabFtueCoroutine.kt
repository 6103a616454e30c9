/*
 * Fetches the video bottom tab FTUE data and, only on success, replaces the view model state with
 * a VideoFtueState wrapping it.
 */
package app.home

import app.network.result.Result

internal suspend fun videoBottomTabFtueCoroutine(viewModel: HomeViewModel) {
    val result = viewModel.videoBottomTabFtueUseCase(Unit)
    if (result is Result.Success) {
        viewModel.mutableHomeState.value = FtueUiState(result.data)
    }
}
