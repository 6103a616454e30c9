/*
 * The section that a category page reports in its ScreenInfo: the nav graph's section of the
 * screen it is on (extensions.getSection).
 */
package notification

import androidx.fragment.app.Fragment
import extensions.getSection

fun Fragment.unpackNotificationInfo(): String? = getSection()
