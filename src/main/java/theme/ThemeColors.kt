/*
 * The colour resource that a theme attribute names under the current theme, for callers that
 * then read it with ContextCompat.getColor.
 */
package theme

import android.content.Context
import android.util.TypedValue

fun resolveThemeColor(attr: Int, context: Context): Int =
    TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.resourceId
