/*
 * What the e-paper page viewer's layout calls back when its crop button is tapped; the page
 * screen (EpaperDetailFragment) implements it and its binding holds it as imageViewerModel.
 */
package viewer

interface ImageViewerViewModel {
    fun onCropClick()
}
