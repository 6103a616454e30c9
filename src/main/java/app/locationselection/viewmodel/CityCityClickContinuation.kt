/*
 * Passes a tapped city's id and current selected flag straight to the view model's toggle, without
 * launching a coroutine.
 */
package app.locationselection.viewmodel

import com.valbeto.features.locationselection.data.CityData

class CityCityClickContinuation(private val viewModel: CitySelectionViewModel, private val cityData: CityData) {

    fun invoke() {
        viewModel.toggleSelectedCity(cityData.id, cityData.selected)
    }

}
