/*
 * Stand-in for the app-update wrapper library's logging helpers: w(tag) makes a log tag that fits
 * Android's 23-character limit, and q(owner) a debug logger tagged with the owner's class whose
 * a(format, args) logs through Timber.
 */
package dg

import timber.log.Timber

object b_2 {
    @JvmStatic
    fun w(tag: String): String = tag.take(23)

    @JvmStatic
    fun q(owner: Any): Logger = Logger(w("AUW:" + owner.javaClass.simpleName))

    class Logger(private val tag: String) {
        fun a(format: String, vararg args: Any?) {
            Timber.tag(tag).d(format, *args)
        }
    }
}
