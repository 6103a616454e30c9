/*
 * ImageLoader.load with its default arguments, under the name the data-binding adapters call it by.
 */
package app.imageloader

import android.widget.ImageView
import app.network.result.Result

object ImageLoaderDefaults {
    @JvmStatic
    @JvmOverloads
    fun load(
        imageLoader: ImageLoader,
        targetView: ImageView,
        url: String?,
        options: ImageOptions? = null,
        cacheKey: String? = null,
        headers: Map<String, String>? = null,
        callback: ((Result<Unit>) -> Unit)? = null,
    ) = imageLoader.load(targetView, url, options, cacheKey, headers, callback)
}
