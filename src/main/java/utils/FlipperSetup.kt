/*
 * Sets up Flipper, the desktop debugging tool, when its test-setting flag is on. Flipper is not
 * part of this build (no served package), so the set-up only says so in the log.
 */
package utils

import android.content.Context
import timber.log.Timber

class FlipperSetup(private val context: Context) {
    operator fun invoke() {
        Timber.i("Flipper is not part of this build of %s", context.packageName)
    }
}
