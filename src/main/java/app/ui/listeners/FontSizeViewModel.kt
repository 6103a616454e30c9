/*
 * Loads the stored font size on creation, keeps it in a public field, publishes it once as a
 * one-shot event, and records that the menu opened. SaveFontSizeCoroutine reads and updates that
 * field and uses the save use case and tracker exposed here.
 */
package app.ui.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.tracking.SessionEventTracker
import event.Event
import app.theme.usecase.GetFontSizeUseCase
import app.theme.usecase.SaveFontSizeUseCase
import app.update.unwrap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FontSizeViewModel(
    val fontSizeTelemetry: SessionEventTracker,
    private val getFontSizeUseCase: GetFontSizeUseCase,
    val saveFontSizeUseCase: SaveFontSizeUseCase,
) : ViewModel() {

    /**
     * Stays 0 until the load finishes, or for good if the loaded value is null.
     * SaveFontSizeCoroutine compares against it to detect a change.
     */
    var fontSize: Int = 0
    var fetchJob: Job? = null
    private val fontSizeLiveData: MutableLiveData<Event<Int>> = MutableLiveData()
    val fontSizeLiveDataReadOnly: LiveData<Event<Int>> = fontSizeLiveData

    init {
        viewModelScope.launch {
            getFontSizeUseCase.invoke(Unit).unwrap()?.let {
                fontSize = it
                fontSizeLiveData.postValue(Event(it))
            }
        }
        // This runs synchronously in init, so the event is sent before the asynchronous load
        // completes.
        fontSizeTelemetry.track("Font Size Menu Opened", mapOf(
            "Source" to fontSizeTelemetry.screenInfo.previous
        ))
    }

}
