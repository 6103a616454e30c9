/*
 * The fragment helpers that the media-preview screens call in object form: the section a screen is
 * reached in (its ScreenInfo's section), and handing a result back to the screen below.
 */
package common

import androidx.fragment.app.Fragment
import extensions.getSection
import extensions.setNavigationResult

object FragmentExtensions {
    @JvmStatic
    fun getSourceSection(fragment: Fragment): String? = fragment.getSection()

    @JvmStatic
    fun <T> setNavigationResult(fragment: Fragment, result: T, key: String) = fragment.setNavigationResult(result, key)
}
