/*
 * A size in density-independent pixels as screen pixels, at the display's density (the feed's
 * divider height).
 */
package extensions

fun Int.toPx(): Int = dimens.dpIntToPx(this)
