/*
 * Keeps the last deep link the app was opened with and writes it to the crash reporter's log, so
 * that a crash report shows which link led to it. Without a Firebase app the crash log is left out.
 */
package crashlog

import com.google.firebase.crashlytics.FirebaseCrashlytics

class LastDeepLinkLogger private constructor() {
    @Volatile
    var lastMessage: String? = null
        private set

    fun log(message: String) {
        lastMessage = message
        runCatching { FirebaseCrashlytics.getInstance().log(message) }
    }

    companion object {
        private val instance = LastDeepLinkLogger()

        @JvmStatic
        fun getInstance(): LastDeepLinkLogger = instance
    }
}
