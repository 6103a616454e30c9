/*
 * Handles a tap on a city row by logging the current search text and then launching the view
 * model's city-click continuation in the view model's scope.
 */
package app.ui.citylocation

import androidx.lifecycle.viewModelScope
import app.locationselection.viewmodel.CityCityClickContinuation
import com.valbeto.features.locationselection.data.CityData
import com.valbeto.features.locationselection.ui.CitySelectionFragment
import kotlinx.coroutines.launch

class CitySelectionCitySelectedHandler(private val fragment: CitySelectionFragment) :
  Function2<Int, CityData, Unit> {

  override fun invoke(position: Int, city: CityData) {
    // Needs the fragment's view binding to be set, because _binding is force-unwrapped to read the
    // search text.
    fragment.viewModel.logLocationSearch(
      fragment._binding!!.searchEditText.text.toString()
    )
    fragment.viewModel.viewModelScope.launch { CityCityClickContinuation(fragment.viewModel, city).invoke() }
  }
}
