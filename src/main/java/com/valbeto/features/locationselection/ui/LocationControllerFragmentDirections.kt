/*
 * The location controller's navigation actions, in the shape Safe Args generates: each opens its
 * destination with the source it is given as that screen's source argument.
 */
package com.valbeto.features.locationselection.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.bhaskar.divyamarathi.R

class LocationControllerFragmentDirections private constructor() {
    private class SourceDirections(override val actionId: Int, private val source: String) : NavDirections {
        override val arguments: Bundle
            get() = bundleOf("source" to source)
    }

    companion object {
        fun actionLocationControllerFragmentToCityControllerFragment(deeplinkPdpData: String): NavDirections =
            SourceDirections(R.id.action_locationControllerFragment_to_cityControllerFragment, deeplinkPdpData)

        fun actionLocationControllerFragmentToGPSSelectionFragmentNavigation(deeplinkPdpData: String): NavDirections =
            SourceDirections(R.id.action_locationControllerFragment_to_GPSSelectionFragmentNavigation, deeplinkPdpData)
    }
}
