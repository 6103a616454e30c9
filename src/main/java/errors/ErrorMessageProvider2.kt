/*
 * Picks a user-facing message for a failure: UnknownHostException and its subclasses map to the
 * no-connection string, any other exception shows its own message, and a null or empty message
 * falls back to the default string.
 */
package errors

import android.content.Context
import com.bhaskar.divyamarathi.R

class ErrorMessageProvider2
    constructor(
        private val appContext: Context,
    ) {
        fun getErrorMessage(exception: Throwable): String =
            when {
                exception is java.net.UnknownHostException ->
                    appContext.resources.getString(R.string.no_internet_connection)
                else ->
                    exception.message.takeUnless { it.isNullOrEmpty() }
                        ?: appContext.resources.getString(R.string.msg_default_error_message)
            }
    }
