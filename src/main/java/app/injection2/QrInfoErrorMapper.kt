/*
 * Wraps any throwable in a NetworkException that carries the fragment's default error text and
 * keeps the original as its cause.
 */
package app.injection2

import app.network.result.NetworkException
import com.bhaskar.divyamarathi.R
import com.valbeto.features.beldanor.ui.QrInfoFragment

class QrInfoErrorMapper(private val fragment: QrInfoFragment) :
    (Throwable) -> NetworkException {
    override fun invoke(throwable: Throwable): NetworkException {
        return NetworkException(
            fragment.getString(R.string.msg_default_error_message),
            throwable,
        )
    }
}
