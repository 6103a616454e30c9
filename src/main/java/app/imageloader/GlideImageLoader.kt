/*
 * Puts a thumbnail-URL rewrite in front of a lazily created GlideEngine. load, fetchFile and
 * preload pass each URL through buildThumbnailUrl with a size taken from ImageOptions, Size2 or
 * the thumbnail size, then hand it to the engine, which is shared by all calls on the instance.
 * The rewrite applies only to URLs on the host source that the context exposes when it is a
 * ParamsSource. loadFromFile skips both the rewrite and the engine.
 */
package app.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import app.net.UrlUtils.ensureScheme
import app.net.UrlUtils.isSameHost
import com.valbeto.libraries.imageloading.GlideApp
import com.valbeto.libraries.imageloading.GlideRequest
import referrer.ParamsSource
import app.network.result.Result

/**
 * Glide-based implementation of [ImageLoader].
 *
 * Delegates loading to [GlideEngine] after rewriting same-host image URLs to their
 * `thumb/WxH` path.
 *
 * Obtain via [getInstance].
 */
class GlideImageLoader(
    private val context: Context
) : ImageLoader {

    /**
     * The engine needs the application to be a BaseApplication, so building it lazily delays that
     * cast until the first load, fetch or preload.
     */
    private val glideLoader by lazy { GlideEngine(context) }

    companion object {
        @Volatile private var INSTANCE: GlideImageLoader? = null

        /**
         * Returns the [GlideImageLoader] singleton, built on the application context.
         */
        fun getInstance(appContext: Context): GlideImageLoader {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second check stops racing threads from building two instances; appContext
            // values passed after the first call are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: GlideImageLoader(appContext.applicationContext).also { INSTANCE = it }
            }
        }
    }

    override fun load(
        imageView: ImageView,
        url: String?,
        options: ImageOptions?,
        thumbUrl: String?,
        headers: Map<String, String>?,
        callback: ((Result<Unit>) -> Unit)?,
    ) {
        // Without options both sizes are 0, which buildThumbnailUrl treats as no rewrite, so only
        // the scheme is ensured.
        val w = options?.size?.width ?: 0
        val h = options?.size?.height ?: 0

        val transformedUrl  = url?.let { buildThumbnailUrl(w, h, ensureScheme(it)) }
        // The thumbnail is only used together with options, which carry its size
        val transformedThumb = if (thumbUrl != null && options != null) {
            val thumbSize = options.thumbSize
            buildThumbnailUrl(thumbSize.width, thumbSize.height, ensureScheme(thumbUrl))
        } else {
            null
        }

        glideLoader.load(imageView, transformedUrl, options, transformedThumb, headers, callback)
    }

    override suspend fun fetchFile(url: String, size: Size2): Result<File> {
        val schemeUrl = ensureScheme(url)
        val thumbUrl  = buildThumbnailUrl(size.width, size.height, schemeUrl)
        return glideLoader.fetchFile(thumbUrl, size)
    }

    override fun clear(imageView: ImageView) {
        glideLoader.clear(imageView)
    }

    /**
     * Loads [url] as a bitmap, sized to [size] when given, and passes it to [callback].
     */
    fun preload(url: String, size: Size2? = null, callback: (Bitmap) -> Unit) {
        // Without a size the URL goes through unchanged, not even getting a scheme, though
        // buildGlideUrl still adds same-host headers.
        val transformedUrl = if (size != null) buildThumbnailUrl(size.width, size.height, ensureScheme(url)) else url
        val engine = glideLoader
        val engineContext = engine.context
        val request = (GlideApp.with(engineContext).asBitmap()
            .load(engine.buildGlideUrl(transformedUrl, null)) as GlideRequest<Bitmap>)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        request.into(BitmapTarget(callback))
    }

    /** Returns the underlying [GlideEngine]. */
    fun getEngine(): GlideEngine {
        return glideLoader
    }

    /**
     * Loads a local [File] directly into [view].
     */
    fun loadFromFile(view: ImageView, file: File, options: ImageOptions) {
        val request = GlideApp.with(view).asDrawable().load(file) as GlideRequest<Drawable>
        val withOptions = request.apply(with(GlideEngine) { options.toRequestOptions() })
        (withOptions ?: request).into(view)
    }

    // Generate thumbnail url transformation.
    fun buildThumbnailUrl(width: Int, height: Int, imageUrl: String): String {
        var httpUrl = ensureScheme(imageUrl)
        val source = (context as? ParamsSource)?.source
        if (isSameHost(httpUrl, source)) {
            // Both sizes must be zero to skip the rewrite; a single zero still yields a path such
            // as thumb/0x200.
            if (width == 0 && height == 0) {
                return httpUrl
            }

            val uri = Uri.parse(httpUrl)
            val basePath = uri.path
            httpUrl = uri.buildUpon()
                .path("thumb/${width}x${height}")
                .appendEncodedPath(basePath?.removePrefix("/"))
                .build()
                .toString()
        }
        return httpUrl
    }
}
