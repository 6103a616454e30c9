/*
 * Holds the settings for one image request; size is the only value a caller must give, and
 * thumbSize falls back to the shared defaultSize.
 */
package app.imageloader

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import image.transform.ImageTransform

data class ImageOptions(
    @DrawableRes val placeholderResId: Int = 0,
    @DrawableRes val errorResId: Int = 0,
    @FloatRange(0.0, 1.0) val sizeMultiplier: Float = 1f,
    val diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
    val priority: Priority = Priority.NORMAL,
    val transformations: List<ImageTransform> = emptyList(),
    val size: Size,
    val thumbSize: Size = defaultSize,
    val imageTarget: ImageTarget = ImageTarget.Drawable,
    val fallbackDrawable: Drawable? = null,
    val skipMemoryCache: Boolean = false,
    val placeholderDrawable: Drawable? = null,
) {
    companion object {
        /**
         * Shared default thumbnail size: width 128, with height left at Size's default of zero.
         */
        val defaultSize = Size(
            width = 128,
        )
    }
}
