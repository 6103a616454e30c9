/*
 * Immutable settings for one share request: only trackingData must be supplied, and the rest
 * default, with type "NEWS" and the shared share image size.
 */
package app.share

import app.imageloader.Size
import app.sizes.ImageSizes
import tracking3.TrackingData

data class ShareOptions(
    val type: String? = "NEWS",
    val imageSize: Size = ImageSizes.shareImageSize,
    val trackingData: TrackingData,
    val watermarkMetaData: WatermarkMetaData? = null,
    val toShareAppPackage: String? = null,
) {
    /**
     * Prints under the name Options instead of the class name, listing every property.
     */
    override fun toString(): String =
        "Options(type=$type, imageSize=$imageSize, trackingData=$trackingData, " +
            "watermarkMetaData=$watermarkMetaData, toShareAppPackage=$toShareAppPackage)"
}
