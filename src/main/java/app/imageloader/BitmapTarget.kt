/*
 * Passes each loaded bitmap to onResult and does nothing for placeholders; a null resource throws
 * before onResult is called.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that hands each loaded [Bitmap] to [onResult].
 */
class BitmapTarget(
    private val onResult: (Bitmap) -> Unit
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onResult(resource!!)
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
