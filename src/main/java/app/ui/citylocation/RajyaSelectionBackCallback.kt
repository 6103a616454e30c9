/*
 * Handles every back press on rajya selection. It returns a success result when the view model's
 * hasRequested flag is set, and a closed result otherwise.
 */
package app.ui.citylocation

import androidx.activity.OnBackPressedCallback
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment

class RajyaSelectionBackCallback(
  private val fragment: RajyaSelectionFragment
) : OnBackPressedCallback(true) {
  override fun handleOnBackPressed() {
    if (fragment.viewModel.hasRequested) {
      fragment.returnRajyaResult("rajya_selection_success")
    } else {
      fragment.returnRajyaResult("rajya_selection_closed")
    }
  }
}
