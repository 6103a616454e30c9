/*
 * A result that a screen opened from this one left for it (in this screen's back stack entry), read
 * and then cleared so that it is handled once.
 */
package app.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun <T> Fragment.getNavResult(key: String): T? =
    findNavController().currentBackStackEntry?.savedStateHandle?.get<T>(key)

@Suppress("UNUSED_PARAMETER")
fun Fragment.clearNavResult(result: Any?, key: String) {
    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any?>(key)
}
