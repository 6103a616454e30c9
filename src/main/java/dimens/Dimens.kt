/*
 * Density-independent pixels to screen pixels, at the display's density, as the feed's rows size
 * their tags, corners and gaps (and the article's header and live blog theirs); sp to pixels for text.
 */
package dimens

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

fun intDpToPx(dp: Int): Float = dpToPx(dp.toFloat())

fun dpIntToPx(dp: Int): Int = dpToPx(dp.toFloat()).roundToInt()

/** Pixels for a length in dp, rounded down */
fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat()).toInt()

/** Pixels for a text size in sp */
fun Float.spToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

/** Pixels for this length in dp, rounded down */
@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dpToPx(this)
