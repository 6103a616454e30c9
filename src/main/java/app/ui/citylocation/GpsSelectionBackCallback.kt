/*
 * Picks the back action on the GPS screen, and the first matching case wins. While GPS is loading,
 * it shows a skip-confirmation dialog; otherwise it navigates back with a result chosen from the
 * current GPS location.
 */
package app.ui.citylocation

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.bhaskar.divyamarathi.R
import com.valbeto.features.locationselection.ui.GpsSelectionFragment
import locationselection.LocationResult2
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class GpsSelectionBackCallback(
  private val fragment: GpsSelectionFragment
) : OnBackPressedCallback(true) {
  override fun handleOnBackPressed() {
    with(fragment) {
      when {
        binding!!.layoutGpsLoading.isVisible -> {
          // If the dialog from an earlier press is still showing, this press is ignored, so a
          // second dialog is never stacked on top.
          alertDialog?.run {
            if (isShowing) {
              return
            }
          }

          alertDialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
            .setMessage(R.string.msg_skip_gps_flow_alert_dialog)
            .setNegativeButton(R.string.action_no, DismissDialogListener())
            .setPositiveButton(R.string.action_yes, NegativeClickListener(fragment, 0))
            .show()
        }

        viewModel.gpsSelectionStateLiveData.value is LocationResult2.ValidGpsLocation -> {
          navigateBackWithResult("rajya_selection_success")
        }

        // Any non-null value that is not a valid GPS location counts as skipped, and a null value
        // falls through to closed.
        viewModel.gpsSelectionStateLiveData.value != null -> {
          navigateBackWithResult("rajya_selection_skipped")
        }

        else -> {
          navigateBackWithResult("rajya_selection_closed")
        }
      }
    }
  }
}
