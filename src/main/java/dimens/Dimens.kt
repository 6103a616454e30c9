/*
 * Density-independent pixels to screen pixels, at the display's density, as the feed's rows size
 * their tags, corners and gaps.
 */
package dimens

import android.content.res.Resources
import kotlin.math.roundToInt

fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

fun intDpToPx(dp: Int): Float = dpToPx(dp.toFloat())

fun dpIntToPx(dp: Int): Int = dpToPx(dp.toFloat()).roundToInt()
