/*
 * Results that a screen hands back to the one that opened it, through the back stack's saved
 * state: setNavigationResult puts the value on the previous entry under the key, and the opener
 * takes it from its own entry with navigationResult when it shows again. screenName is the name a
 * screen gives itself in its ScreenInfo.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun Fragment.setNavigationResult(result: Any?, key: String = "result") {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

/** The result left for this screen under the key, taken so that it is handled once */
fun Fragment.navigationResult(key: String = "result"): Any? =
    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any?>(key)

fun Fragment.getNavigationResult(key: String = "result"): Any? = navigationResult(key)

fun Fragment.screenName(): String = javaClass.simpleName
