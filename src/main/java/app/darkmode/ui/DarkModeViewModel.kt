/*
 * Backs the dark-mode chooser: loads the stored mode on creation and publishes it once as a
 * one-shot event, which checks the matching radio button. SaveDarkModeCoroutine stores a choice
 * through the save use case and tracks it with the tracker exposed here.
 */
package app.darkmode.ui

import analytics.tracking.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.theme.usecase.GetDarkModeUseCase
import app.theme.usecase.SaveDarkModeUseCase
import app.update.unwrap
import event.Event
import kotlinx.coroutines.launch

class DarkModeViewModel(
    val saveDarkModeUseCase: SaveDarkModeUseCase,
    private val getDarkModeUseCase: GetDarkModeUseCase,
    val darkModeTelemetry: EventTracker,
) : ViewModel() {

    private val darkModeLiveData: MutableLiveData<Event<Int>> = MutableLiveData()
    val darkMode: LiveData<Event<Int>> = darkModeLiveData

    init {
        viewModelScope.launch {
            getDarkModeUseCase.invoke(Unit).unwrap()?.let { darkModeLiveData.postValue(Event(it)) }
        }
    }
}
