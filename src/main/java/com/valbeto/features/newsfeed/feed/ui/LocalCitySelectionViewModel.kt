/*
 * Asks the use case once, when the view model is created, whether local cities are selected, and
 * publishes the answer as a one-shot event for the UI to observe.
 */
package com.valbeto.features.newsfeed.feed.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import app.update.unwrap
import com.valbeto.features.newsfeed.feed.domain.LocalCitySelectionUseCase
import kotlinx.coroutines.launch

class LocalCitySelectionViewModel(
    private val localCitySelectionUseCase: LocalCitySelectionUseCase
) : ViewModel() {

    private val _citySelectedCountLiveData = MutableLiveData<Event<Boolean>>()
    val citySelectedCountLiveData: LiveData<Event<Boolean>> get() = _citySelectedCountLiveData

    init {
        viewModelScope.launch {
            // A null from unwrap is treated as false, so observers always get an event.
            val result = localCitySelectionUseCase(Unit).unwrap<Boolean>() ?: false
            _citySelectedCountLiveData.value = Event(result)
        }
    }
}
