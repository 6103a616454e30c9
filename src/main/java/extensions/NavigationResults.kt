/*
 * Navigation results and screen names as the screens read them: handing a result back to the
 * screen below through the back stack's saved state, reading the one handed to this screen (taken,
 * so that it is handled once), and the names of this screen, its destination and section and of the
 * one it came from.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.update.setNavigationResult as setResultBelow
import common.getNavigationResult as resultFor

fun <T> Fragment.setNavigationResult(result: T, key: String = "result") =
    setResultBelow(result, key)

fun <T> Fragment.getResult(key: String = "result"): T? = resultFor(key)

/** The result left for this screen under the key, taken so that it is handled once */
fun Fragment.navigationResult(key: String = "result"): Any? =
    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any?>(key)

fun Fragment.getNavigationResult(key: String = "result"): Any? = navigationResult(key)

fun Fragment.screenName(): String = javaClass.simpleName

fun Fragment.previousScreenName(): String =
    findNavController().previousBackStackEntry?.destination?.label?.toString().orEmpty()

fun Fragment.getSection(): String? = findNavController().currentDestination?.parent?.label?.toString()

/** The section a screen is reached in, which its ScreenInfo carries as the lead source */
fun Fragment.findLeadSource(): String? = getSection()

/** The screen's type as its screen info gives it: the section of the graph that holds it */
fun Fragment.getType(): String? = getSection()
