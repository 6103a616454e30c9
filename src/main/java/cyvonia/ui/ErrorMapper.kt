/*
 * Wraps any failure in a NetworkException that carries the fragment's localized retry message, so
 * the fragment must be attached when this is invoked.
 */
package cyvonia.ui

import app.network.result.NetworkException
import com.bhaskar.divyamarathi.R

class ErrorMapper(private val fragment: NotificationNewsFeedFragment) : (Throwable) -> NetworkException {

    override fun invoke(error: Throwable): NetworkException {
        return NetworkException(fragment.getString(R.string.please_try_again), error)
    }
}
