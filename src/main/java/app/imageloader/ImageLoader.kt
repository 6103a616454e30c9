/*
 * Contract for loading images: load puts a URL into an ImageView with optional options, cache key,
 * headers and a result callback, clear takes only the view, and fetchFile suspends until it has a
 * file for the given size.
 */
package app.imageloader

import android.content.Context
import android.widget.ImageView
import app.network.result.Result
import java.io.File

interface ImageLoader {
    fun load(
        view: ImageView,
        url: String?,
        options: ImageOptions? = null,
        cacheKey: String? = null,
        headers: Map<String, String>? = null,
        callback: ((Result<Unit>) -> Unit)? = null,
    )

    fun clear(view: ImageView)

    suspend fun fetchFile(url: String, size: Size): Result<File>

    companion object {
        /** The app's loader (Glide's), as a view holder reaches it from its context */
        fun load(context: Context): ImageLoader = GlideImageLoader.getInstance(context)
    }
}
