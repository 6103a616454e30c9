/*
 * The section a screen is shown in (the label of the nav graph that holds its destination), as the
 * screens put it in their ScreenInfo and hand it on to the screens they open.
 */
package navigation

import androidx.fragment.app.Fragment
import extensions.getSection

fun Fragment.sectionName(): String? = getSection()
