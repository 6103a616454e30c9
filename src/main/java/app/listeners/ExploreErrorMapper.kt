/*
 * Turns any failure into a NetworkException that carries the fragment's default error text, with
 * the original throwable passed along beside it.
 */
package app.listeners

import app.network.result.NetworkException
import com.bhaskar.divyamarathi.R
import com.valbeto.features.explore.ui.ExploreFragment

/**
 * Maps any [Throwable] caused by as an input to a [NetworkException]
 */
class ExploreErrorMapper(private val fragment: ExploreFragment) : (Throwable) -> NetworkException {

    override fun invoke(throwable: Throwable): NetworkException {

        val msg = fragment.getString(R.string.msg_default_error_message)
        return NetworkException(msg, throwable)
    }

}
