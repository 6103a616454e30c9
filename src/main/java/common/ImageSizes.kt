/*
 * The size at which an icon is requested when its caller names no other (a section header's
 * category icon).
 */
package common

import app.imageloader.Size

val DEFAULT_IMAGE_SIZE = Size(width = 128, height = 128)
