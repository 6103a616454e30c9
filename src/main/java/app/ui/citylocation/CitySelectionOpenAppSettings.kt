/*
 * Opens this app's details page in the system settings when the given view is clicked. The
 * intent's data is a package URI built from the fragment's own package name, and the intent is
 * started with the new-task flag.
 */
package app.ui.citylocation

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.valbeto.features.locationselection.ui.CitySelectionFragment

class CitySelectionOpenAppSettings(private val fragment: CitySelectionFragment) :
  Function1<View, Unit> {

  override fun invoke(it: View) {
    val appDetails = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    appDetails.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
    appDetails.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    with(fragment) {
      startActivity(appDetails)
    }
  }
}
