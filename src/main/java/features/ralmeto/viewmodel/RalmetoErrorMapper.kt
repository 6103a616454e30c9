/*
 * Wraps any failure in a NetworkException that carries the fragment's localized no-data message
 * for ralmeto, passing the original throwable along with it.
 */
package features.ralmeto.viewmodel

import com.bhaskar.divyamarathi.R
import com.valbeto.features.ralmeto.ui.RalmetoFragment
import app.network.result.NetworkException

class RalmetoErrorMapper(
    private val fragment: RalmetoFragment,
) : (Throwable) -> NetworkException {
    override fun invoke(throwable: Throwable) = NetworkException(
        fragment.getString(R.string.no_data_error_msg_ralmeto),
        throwable,
    )
}
