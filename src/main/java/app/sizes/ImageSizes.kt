/*
 * Image sizes the app asks the image server for.
 */
package app.sizes

import app.imageloader.Size

object ImageSizes {
    /** The size of a shared article's image, as link previews show it */
    val shareImageSize = Size(1200, 630)
}
