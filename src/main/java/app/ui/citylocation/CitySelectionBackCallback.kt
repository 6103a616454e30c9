/*
 * Handles every back press on city selection. In the GPS flow it shows the skip dialog; otherwise
 * it returns a closed result with no city and navigates up.
 */
package app.ui.citylocation

import androidx.activity.OnBackPressedCallback
import com.valbeto.features.locationselection.ui.CitySelectionFragment

class CitySelectionBackCallback(
  private val fragment: CitySelectionFragment
) : OnBackPressedCallback(true) {

  override fun handleOnBackPressed() {
    if (fragment.deepLinkData.isGpsFlow) {
      fragment.showGpsSkipDialog()
    } else {
      fragment.setResultAndNavigateUp(
        null,
        "city_selection_closed",
        fragment.viewModel.selectionSource != "Manual"
      )
    }
  }
}
