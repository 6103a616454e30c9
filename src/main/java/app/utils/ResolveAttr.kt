/*
 * The text size, in pixels, of the text appearance that a theme attribute names (the article's web
 * components scale their text to the body text this way).
 */
package app.utils

import android.content.Context
import android.util.TypedValue

fun resolveAttr(context: Context, attr: Int): Int {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return 0
    val sizes = context.obtainStyledAttributes(value.resourceId, intArrayOf(android.R.attr.textSize))
    return try {
        sizes.getDimensionPixelSize(0, 0)
    } finally {
        sizes.recycle()
    }
}
