/*
 * Loads an image URL into this view through the app's image loader, with the given options.
 */
package imageloader

import android.widget.ImageView
import app.imageloader.GlideImageLoader
import app.imageloader.ImageOptions

fun ImageView.loadImage(url: String?, imageOptions: ImageOptions? = null) =
    GlideImageLoader.getInstance(context).load(this, url, imageOptions)
