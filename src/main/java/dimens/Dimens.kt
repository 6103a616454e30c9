/*
 * Density conversions over the system's display metrics: dp and sp to pixels.
 */
package dimens

import android.content.res.Resources
import android.util.TypedValue

/** Pixels for a length in dp, rounded down */
fun dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()

/** Pixels for a text size in sp */
fun Float.spToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

/** Pixels for this length in dp, rounded down */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)
