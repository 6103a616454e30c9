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

}
