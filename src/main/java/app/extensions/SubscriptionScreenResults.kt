/*
 * The e-paper subscription screens' navigation helpers: the section they are reached in (their
 * ScreenInfo's third part), and a result handed back to the screen that opened them.
 */
package app.extensions

import androidx.fragment.app.Fragment
import extensions.getSection
import extensions.setNavigationResult

fun Fragment.getResultKey(): String? = getSection()

fun <T> Fragment.setResult(result: T, key: String = "result") = setNavigationResult(result, key)
