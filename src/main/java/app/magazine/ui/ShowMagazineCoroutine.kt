/*
 * Publishes Allowed or Denied, and checks login status only when the flag is true.
 */
package app.magazine.ui

import event.Event
import app.update.dataOrNull

internal suspend fun MagazineControllerViewModel.showMagazineCoroutine(
    isLoggedInUserOnMagazineScreen: Boolean,
) {
    if (!isLoggedInUserOnMagazineScreen) {
        // Assigning value needs the main thread, so callers must run there.
        _uiState.value = Event(ControllerEvent.Allowed)
        return
    }
    // Anything other than true, including null, leads to Denied.
    val flowValue = getUserLoginStatusUseCase(Unit).dataOrNull()
    if (flowValue == true) {
        _uiState.value = Event(ControllerEvent.Allowed)
    } else {
        _uiState.value = Event(ControllerEvent.Denied)
    }
}
