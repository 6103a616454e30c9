/*
 * Passes each loaded bitmap to onResult and does nothing for placeholders; a null resource throws
 * before onResult is called.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * Glide target that hands each loaded [Bitmap] to [onResult].
 */
class BitmapTarget(
    private val onResult: (Bitmap) -> Unit
) : i0.c_2<Bitmap>() {

    override fun k(resource: Bitmap?) {
        onResult(resource!!)
    }

    override fun o(placeholder: Drawable?) = Unit
}
