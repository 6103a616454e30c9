/*
 * Maps any error to a NetworkException with the localized please-try-again message, passing the
 * original throwable along. getString needs the fragment to be attached when invoked.
 */
package app.notificationsettings

import app.network.result.NetworkException
import com.bhaskar.divyamarathi.R
import com.valbeto.features.notificationsettings.ui.view.NotificationSettingsFragment

internal class ErrorMapper(
  private val fragment: NotificationSettingsFragment,
) : (Throwable) -> NetworkException {
  override operator fun invoke(error: Throwable): NetworkException {
    return NetworkException(fragment.getString(R.string.please_try_again), error)
  }
}
