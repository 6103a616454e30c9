/*
 * The text size, in pixels, that a text appearance attribute gives under a font-size style (the
 * reader's chosen size laid over the current theme).
 */
package theme

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.view.ContextThemeWrapper

fun Context.resolveTextSize(textAppearanceAttr: Int, fontStyleId: Int): Int {
    val styled = ContextThemeWrapper(this, fontStyleId)
    val appearance = TypedValue()
    styled.theme.resolveAttribute(textAppearanceAttr, appearance, true)
    val attributes = styled.obtainStyledAttributes(appearance.resourceId, intArrayOf(android.R.attr.textSize))
    return attributes.getDimensionPixelSize(0, 0).also { attributes.recycle() }
}
