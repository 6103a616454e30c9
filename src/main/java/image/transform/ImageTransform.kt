/*
 * A closed set of image transformations for an image loader: fixed crops and fits are singleton
 * objects, while rounding and rotation are data classes whose parameters default to zero.
 */
package image.transform

import androidx.annotation.Px

sealed class ImageTransform {
    object CircleCrop : ImageTransform()
    data class RoundedCorner(@Px val radius: Int) : ImageTransform()
    data class GranularRoundedCorners(
        val topLeft: Float = 0f,
        val topRight: Float = 0f,
        val bottomRight: Float = 0f,
        val bottomLeft: Float = 0f,
    ) : ImageTransform()
    data class Rotate(val degreesToRotate: Int = 0) : ImageTransform()
    object CenterCrop : ImageTransform()
    object FitCenter : ImageTransform()
    object CenterInside : ImageTransform()
}
