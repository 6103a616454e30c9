/*
 * Navigation results and screen names as the login and profile screens read them: handing a
 * result back to the screen below, reading the one handed to this screen, and the names of this
 * screen's destination and section and of the one it came from.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.update.setNavigationResult as setResultBelow
import common.getNavigationResult

fun <T> Fragment.setNavigationResult(result: T, key: String = "result") =
    setResultBelow(result, key)

fun <T> Fragment.getResult(key: String = "result"): T? = getNavigationResult(key)

fun Fragment.previousScreenName(): String =
    findNavController().previousBackStackEntry?.destination?.label?.toString().orEmpty()

fun Fragment.getSection(): String? = findNavController().currentDestination?.parent?.label?.toString()
