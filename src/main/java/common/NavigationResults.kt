/*
 * Reading the result that a screen above handed back (see app.update.setNavigationResult), and
 * the name of the screen a fragment is, for its tracking.
 */
package common

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun <T> Fragment.getNavigationResult(key: String = "result"): T? =
    findNavController().currentBackStackEntry?.savedStateHandle?.get<T>(key)

fun <T> Fragment.clearNavigationResult(result: T?, key: String = "result") {
    findNavController().currentBackStackEntry?.savedStateHandle?.remove<T>(key)
}

val Fragment.screenName: String
    get() = findNavController().currentDestination?.label?.toString() ?: javaClass.simpleName
