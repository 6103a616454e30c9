/*
 * The section a screen is reached in, under the name the e-paper screens read it by.
 */
package extensions

import androidx.fragment.app.Fragment

fun Fragment.getParentSection(): String? = getSection()
