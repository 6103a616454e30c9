/*
 * A result handed back to a screen under its key, taken so that it is handled once (the magazine
 * router reads the login flow's outcome so).
 */
package results

import androidx.fragment.app.Fragment
import extensions.navigationResult

@Suppress("UNCHECKED_CAST")
fun <T> Fragment.unwrapResult(key: String): T? = navigationResult(key) as T?
