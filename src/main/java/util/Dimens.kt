/*
 * A size in density-independent pixels as screen pixels, at the display's density (the gaps
 * between a feed widget's cards).
 */
package util

val Int.dpToPx: Int get() = dimens.dpIntToPx(this)
