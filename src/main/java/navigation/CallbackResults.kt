/*
 * A result handed back to a screen by the one it opened, as the e-paper entry screen reads it: read
 * under its key, taken off once handled so that it is handled once, and the screen's section name.
 */
package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import common.getNavigationResult as savedResult
import extensions.getSection
import extensions.navigationResult

fun <T> Fragment.getResult(key: String = "result"): T? = savedResult<T>(key)

fun Fragment.consumeCallbackResult(@Suppress("UNUSED_PARAMETER") result: Bundle, key: String = "result") {
    navigationResult(key)
}

/** Takes off every result this screen still holds, once the one read is handled */
fun Fragment.clearCallbackResult(@Suppress("UNUSED_PARAMETER") result: Bundle) {
    navigationResult("result")
    navigationResult("isLoginFlowSuccess")
}

fun Fragment.getSectionName(): String? = getSection()

/** The e-paper reader's forms: a result read under its key, and taken off once handled */
fun <T> Fragment.getNavigationResult(key: String = "result"): T? = savedResult<T>(key)

fun Fragment.removeNavigationResult(@Suppress("UNUSED_PARAMETER") result: Bundle, key: String = "result") {
    navigationResult(key)
}
