/*
 * A size in density-independent pixels as screen pixels, at the display's density (the table
 * rows' padding).
 */
package app.util

val Int.px: Int get() = dimens.dpIntToPx(this)
