/*
 * The app's log lines for checks that report what they found: info and errors go to Timber.
 */
package util

import timber.log.Timber

object AppLogger {
    fun logInfo(message: String) = Timber.i(message)

    fun logError(message: String) = Timber.e(message)
}
