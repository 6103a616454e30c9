/*
 * Builds Glide requests for loading images into views, downloading files and translating
 * ImageOptions. Construction needs the application to be a BaseApplication, whose component
 * supplies appInfo, and it sets ioDispatcher to Dispatchers.IO. Every URL goes through
 * buildGlideUrl, which adds the fixed headers to same-host URLs and adds any caller headers.
 * toRequestOptions in the companion turns ImageOptions into the options that load applies.
 */
package app.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.valbeto.libraries.core.basecomponent.BaseApplication
import appinfo.IApp
import imaging.toShareHandler
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.UrlUtils.isSameHost
import com.valbeto.libraries.imageloading.GlideApp
import com.valbeto.libraries.imageloading.GlideRequest
import referrer.ParamsSource
import app.network.result.Result
import image.transform.ImageTransform

class GlideEngine(val context: Context) : ImageLoader {

    lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var appInfo: IApp<String, Int, Boolean, Float>

    init {
        // The cast throws ClassCastException if the application is not a BaseApplication; both
        // lateinit fields are assigned here, so they are set before any call.
        val component = (context.applicationContext as BaseApplication).appComponent
        ioDispatcher = Dispatchers.IO
        appInfo = component.getFeatureFlags()
    }

    /**
     * Loads [url] into [imageView], applying the request options built from [options].
     */
    override fun load(
        imageView: ImageView,
        url: String?,
        options: ImageOptions?,
        thumbUrl: String?,
        headers: Map<String, String>?,
        callback: ((Result<Unit>) -> Unit)?
    ) {
        // A null url stays null rather than going through buildGlideUrl, and it is still passed to
        // load.
        val finalUrl: Any? = url?.let { buildGlideUrl(url, headers) }

        var requestBuilder: GlideRequest<Drawable> =
            GlideApp.with(imageView).asDrawable().load(finalUrl) as GlideRequest<Drawable>

        // the request options already carry the transformations
        options?.toRequestOptions()?.let { requestBuilder = requestBuilder.apply(it) }

        // The thumbnail is requested as a raw string, so it gets none of the headers that
        // buildGlideUrl adds.
        thumbUrl?.let {
            requestBuilder =
                requestBuilder.thumbnail(GlideApp.with(imageView).load(thumbUrl))
        }
        callback?.let { requestBuilder = requestBuilder.listener(GlideCallbackAdapter(it)) }

        requestBuilder.into(imageView)
    }

    override suspend fun fetchFile(
        url: String,
        size: Size2
    ): Result<File> {
        // future.get waits for the download, so the whole request runs on ioDispatcher rather than
        // in the caller's context.
        return withContext(ioDispatcher) {
            try {
                val requests = GlideApp.with(context)
                val fileRequest = requests.`as`(File::class.java)
                // skipMemoryCacheOf keeps one shared options object, created once and reused
                val request = (fileRequest as GlideRequest<File>).apply(RequestOptions.skipMemoryCacheOf(true))
                    .load(buildGlideUrl(url, null)) as GlideRequest<File>
                val future = request.submit()
                // A null file becomes a NullPointerException, and the catch returns it, like every
                // other failure, as Result.Error instead of throwing.
                val file = future.get()
                    ?: throw NullPointerException("Downloaded File is null : $url")

                Result.Success(file)
            } catch (t: Throwable) {
                Result.Error(t)
            }
        }
    }

    /**
     * Returns the plain url string when no headers apply, and otherwise a GlideUrl built from url and
     * the header builder, hence the Any return type.
     */
    fun buildGlideUrl(url: String, headers: Map<String, String>?): Any {
        // Attach app info headers only to same-host URLs.
        val source = (context as? ParamsSource)?.source
        // isSameHost compares url with the source of a ParamsSource context; any other kind of
        // context passes a null source.
        return if (isSameHost(url, source)) {
            val builder = LazyHeaders.Builder()
            builder.addHeader("a-ver-name", appInfo.versionName.toString())
            builder.addHeader("a-ver-code", appInfo.versionCode.toString())
            builder.addHeader("cid", "YOUR_CID")
            builder.addHeader("x-accept-image", "webp")
            builder.addHeader("dtyp", "android")
            builder.addHeader("x-accept-animation", "webp")
            headers?.forEach { builder.addHeader(it.key, it.value) }
            GlideUrl(url, builder.build())
        } else {
            // just add optional headers
            headers?.let {
                val builder = LazyHeaders.Builder()
                headers.forEach { builder.addHeader(it.key, it.value) }
                GlideUrl(url, builder.build())
            } ?: url
        }
    }


    override fun clear(imageView: ImageView) {
        GlideApp.with(imageView).clear(imageView)
    }

    companion object {
        /**
         * Translates this [ImageOptions] into Glide request options.
         *
         * A single [ImageTransform] uses the matching built-in option where there is one,
         * several are combined into one multi-transformation; either way the transformation
         * is also set for `WebpDrawable` drawables.
         */
        internal fun ImageOptions.toRequestOptions(): RequestOptions {
            // Each DiskCacheStrategy maps to one Glide constant; the when has no else branch, so a
            // new enum value fails to compile here.
            val cacheStrategy = when (diskCacheStrategy) {
                DiskCacheStrategy.ALL      -> com.bumptech.glide.load.engine.DiskCacheStrategy.ALL
                DiskCacheStrategy.DATA     -> com.bumptech.glide.load.engine.DiskCacheStrategy.DATA
                DiskCacheStrategy.RESOURCE -> com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE
                DiskCacheStrategy.AUTOMATIC -> com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC
                DiskCacheStrategy.NONE     -> com.bumptech.glide.load.engine.DiskCacheStrategy.NONE
            }
            val glidePriority = when (priority) {
                Priority.HIGH   -> com.bumptech.glide.Priority.HIGH
                Priority.NORMAL -> com.bumptech.glide.Priority.NORMAL
                Priority.LOW    -> com.bumptech.glide.Priority.LOW
            }

            // Placeholder, fallback, error resource and cache strategy are set before the
            // transformations, priority and memory-cache settings.
            val base = RequestOptions()
                .placeholder(placeholderResId)
                .fallback(fallbackDrawable)
                .error(errorResId)
                .diskCacheStrategy(cacheStrategy)

            val withTransforms: RequestOptions = when {
                transformations.isEmpty() -> base
                // Example: [CircleCrop] takes base.circleCrop(), while a transform with no built-in case
                // goes through transform with its toShareHandler result.
                transformations.size == 1 -> {
                    val t = transformations[0]
                    when (t) {
                        ImageTransform.CenterCrop    -> base.centerCrop()
                        ImageTransform.FitCenter     -> base.fitCenter()
                        ImageTransform.CircleCrop    -> base.circleCrop()
                        ImageTransform.CenterInside  -> base.centerInside()
                        else                         -> base.transform(t.toShareHandler())
                    }.optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(t.toShareHandler()))
                }
                else -> {
                    // Multiple → one multi-transformation, applied the same way
                    val multi = MultiTransformation(transformations.map { it.toShareHandler() })
                    // For example, [CenterCrop, CircleCrop] becomes one MultiTransformation that holds both
                    // handlers in list order.
                    base.transform(multi).optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(multi))
                }
            }

            val priorityApplied = withTransforms.priority(glidePriority)
            val withSkipMemoryCache = priorityApplied.skipMemoryCache(skipMemoryCache)
            // Bitmap targets take disallowHardwareConfig(); every other target uses sizeMultiplier instead.
            val withImageTarget: RequestOptions = when (imageTarget) {
                ImageTarget.Bitmap -> withSkipMemoryCache.disallowHardwareConfig()
                else               -> withSkipMemoryCache.sizeMultiplier(sizeMultiplier)
            }
            placeholderDrawable?.let { withImageTarget.placeholder(it) }
            return withImageTarget
        }
    }
}
