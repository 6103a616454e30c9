/*
 * Results that a screen hands back to the one under it on the navigation back stack, kept in the
 * saved state of that destination's back-stack entry under a key ("result" by default).
 */
package app.update

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun <T> Fragment.setNavigationResult(result: T, key: String = "result") {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

fun Fragment.sendResult(result: Bundle) = setNavigationResult(result)
