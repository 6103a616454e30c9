/*
 * The GPS screen's navigation action, in the shape Safe Args generates: to choosing the state and
 * city by hand, whose source the action's default argument gives.
 */
package com.valbeto.features.locationselection.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bhaskar.divyamarathi.R

class GpsSelectionFragmentDirections private constructor() {
    companion object {
        fun actionGpsSelectionFragmentToCityNavigation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_gpsSelectionFragment_to_cityNavigation)
    }
}
