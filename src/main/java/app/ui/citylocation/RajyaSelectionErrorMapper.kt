/*
 * Turns any failure while loading the rajya list into a NetworkException that carries the
 * localized no-rajya-data message along with the original throwable.
 */
package app.ui.citylocation

import app.network.result.NetworkException
import com.bhaskar.divyamarathi.R
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment

class RajyaSelectionErrorMapper(
  private val fragment: RajyaSelectionFragment
) : Function1<Throwable, NetworkException> {

  override fun invoke(throwable: Throwable): NetworkException {
    return NetworkException(
      fragment.getString(R.string.no_data_error_msg_rajya),
      throwable
    )
  }
}
