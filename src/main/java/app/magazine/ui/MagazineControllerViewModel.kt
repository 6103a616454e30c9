/*
 * Holds the login-status use case and a LiveData of controller outcomes, both internal so the
 * showMagazineCoroutine extension can read one and write the other.
 */
package app.magazine.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import epaper.ftue.LoginStatusUsecase

internal class MagazineControllerViewModel(
    internal val getUserLoginStatusUseCase: LoginStatusUsecase
) : ViewModel() {
    internal val _uiState: MutableLiveData<Event<ControllerEvent>> = MutableLiveData()
    val state: LiveData<Event<ControllerEvent>> = _uiState

    /** The router's event as its screen sets it after a login */
    val uiState: MutableLiveData<Event<ControllerEvent>> get() = _uiState

    /** Lets the reader in, or sends them to log in first where the link asks for a login */
    suspend fun showMagazine(isLoginCheckRequired: Boolean) = showMagazineCoroutine(isLoginCheckRequired)

}
