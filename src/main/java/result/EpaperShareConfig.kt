/*
 * The image size an e-paper page is shared at: the app's share image size.
 */
package result

import app.imageloader.Size
import app.sizes.ImageSizes

val epaperShareConfig: Size get() = ImageSizes.shareImageSize
