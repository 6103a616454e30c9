/*
 * Zero-argument callback that starts EpaperCropFragment's cropped-image download each time it is
 * invoked.
 */
package app.observers

import com.valbeto.epaper.epaperedition.ui.EpaperCropFragment

class CropFragmentActionRef(
    private val fragment: EpaperCropFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.downloadImage()
    }
}
