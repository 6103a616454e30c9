/*
 * The fragment helpers the screens call under these names: the navigation result handed to this
 * screen under a key (taken, so that it is handled once), and the section the screen is reached in.
 */
package fragmentext

import androidx.fragment.app.Fragment
import extensions.getSection
import extensions.navigationResult

@Suppress("UNCHECKED_CAST")
fun <T> Fragment.resultFor(key: String): T? = navigationResult(key) as T?

fun Fragment.sectionOf(): String? = getSection()
