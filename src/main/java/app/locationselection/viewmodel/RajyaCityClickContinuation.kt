/*
 * Passes a tapped Rajya item's id and selected flag to the view model, which applies the update
 * inside its own coroutine scope.
 */
package app.locationselection.viewmodel

import androidx.lifecycle.viewModelScope
import com.valbeto.features.locationselection.data.RajyaData
import kotlinx.coroutines.launch

class RajyaCityClickContinuation(private val viewModel: RajyaSelectionViewModel, private val rajyaData: RajyaData) {

    fun invoke() {
        // Both values are read at click time, before the coroutine starts.
        val id = rajyaData.id
        val isSelected = rajyaData.selected
        viewModel.viewModelScope.launch {
            viewModel.updateRajyaSelectionState(id, isSelected)
        }
    }

}
