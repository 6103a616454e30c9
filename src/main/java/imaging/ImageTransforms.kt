/*
 * The Glide transformation for each ImageTransform, as the image loader applies it; the mapping
 * itself stands in DeepLinks, where R8 merged it.
 */
package imaging

import app.support.DeepLinks
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import image.transform.ImageTransform

fun ImageTransform.toShareHandler(): BitmapTransformation = DeepLinks.toShareHandler(this)
