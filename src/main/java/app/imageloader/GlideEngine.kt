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
import basecomponent.BaseApplication
import basecomponent.IApp
import imaging.toShareHandler
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.isSameHost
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
        appInfo = component.cacheStore
    }

    /**
     * Loads [url] into [imageView], applying the request options built from [options].
     */
    override fun load(
        imageView: ImageView,
        url: String?,
        options: ImageOptions?,
        thumbUrl: String?,
        callback: ((Result<Unit>) -> Unit)?,
        headers: Map<String, String>?
    ) {
        // A null url stays null rather than going through buildGlideUrl, and it is still passed to
        // X.
        val finalUrl: Any? = url?.let { buildGlideUrl(url, headers) }

        var requestBuilder: GlideRequest<Drawable> =
            GlideApp.with(imageView).e().X(finalUrl) as GlideRequest<Drawable>

        // the request options already carry the transformations
        options?.toRequestOptions()?.let { requestBuilder = requestBuilder.b(it) }

        // The thumbnail is requested as a raw string, so it gets none of the headers that
        // buildGlideUrl adds.
        thumbUrl?.let {
            requestBuilder =
                requestBuilder.b0(GlideApp.with(imageView).q(thumbUrl))
        }
        callback?.let { requestBuilder = requestBuilder.U(GlideCallbackAdapter(it)) }

        requestBuilder.S(imageView)
    }

    override suspend fun fetchFile(
        url: String,
        size: Size2
    ): Result<File> {
        // future.get waits for the download, so the whole request runs on ioDispatcher rather than
        // in the caller's context.
        return withContext(ioDispatcher) {
            try {
                val requests = com.bumptech.glide.c_2.c(context).f(context) as GlideRequests
                val fileRequest = requests.a(File::class.java)
                // created once and reused
                if (h0.h_2.Q == null) {
                    h0.h_2.Q = h0.h_2().H(true).c()
                }
                val request = (fileRequest as GlideRequest<File>).b(h0.h_2.Q)
                    .Z(buildGlideUrl(url, null)) as GlideRequest<File>
                val future = h0.f_2<File>()
                request.T(future, future, request, l0.e_2.b)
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
     * Returns the plain url string when no headers apply, and otherwise a w.g_2 built from url and
     * the header builder, hence the Any return type.
     */
    fun buildGlideUrl(url: String, headers: Map<String, String>?): Any {
        // Attach app info headers only to same-host URLs.
        val source = (context as? ParamsSource)?.source
        // isSameHost compares url with the source of a ParamsSource context; any other kind of
        // context passes a null source.
        return if (isSameHost(url, source)) {
            val builder = w.j_2.a_2()
            appInfo.versionName
            builder.a("a-ver-name", "10.8.1")
            builder.a("a-ver-code", appInfo.versionCode.toString())
            builder.a("cid", "YOUR_CID")
            builder.a("x-accept-image", "webp")
            builder.a("dtyp", "android")
            builder.a("x-accept-animation", "webp")
            headers?.forEach { builder.a(it.key, it.value) }
            builder.a = true
            w.g_2(url, w.j_2(builder.b))
        } else {
            // just add optional headers
            headers?.let {
                val builder = w.j_2.a_2()
                headers.forEach { builder.a(it.key, it.value) }
                builder.a = true
                w.g_2(url, w.j_2(builder.b))
            } ?: url
        }
    }


    override fun clear(imageView: ImageView) {
        GlideApp.with(imageView).g(com.bumptech.glide.l_2.b_2(imageView))
    }

    companion object {
        /**
         * Translates this [ImageOptions] into Glide request options.
         *
         * A single [ImageTransform] uses the matching built-in option where there is one,
         * several are combined into one multi-transformation; either way the transformation
         * is also set for `p.k_2` drawables.
         */
        internal fun ImageOptions.toRequestOptions(): h0.h_2 {
            // Each DiskCacheStrategy maps to one s.l_2 constant; the when has no else branch, so a
            // new enum value fails to compile here.
            val cacheStrategy = when (diskCacheStrategy) {
                DiskCacheStrategy.ALL      -> s.l_2.a
                DiskCacheStrategy.DATA     -> s.l_2.b
                DiskCacheStrategy.RESOURCE -> s.l_2.c
                DiskCacheStrategy.AUTOMATIC -> s.l_2.d
                DiskCacheStrategy.NONE     -> s.l_2.e
            }
            val glidePriority = when (priority) {
                Priority.HIGH   -> com.bumptech.glide.Priority.HIGH
                Priority.NORMAL -> com.bumptech.glide.Priority.NORMAL
                Priority.LOW    -> com.bumptech.glide.Priority.LOW
            }

            // Placeholder, fallback, error resource and cache strategy are set before the
            // transformations, priority and memory-cache settings.
            val base = h0.h_2()
                .z(placeholderResId)
                .m(fallbackDrawable)
                .l(errorResId)
                .i(cacheStrategy)

            val withTransforms: h0.h_2 = when {
                transformations.isEmpty() -> base
                // Example: [CircleCrop] takes base.f(), while a transform with no built-in case
                // goes through v with its toShareHandler result.
                transformations.size == 1 -> {
                    val t = transformations[0]
                    when (t) {
                        ImageTransform.CenterCrop    -> base.d()
                        ImageTransform.FitCenter     -> base.e()
                        ImageTransform.CircleCrop    -> base.f()
                        ImageTransform.CenterInside  -> base.n()
                        else                         -> base.v(t.toShareHandler())
                    }.u(p.k_2::class.java, p.m_2(t.toShareHandler()))
                }
                else -> {
                    // Multiple → one multi-transformation, applied the same way
                    val multi = q.g_2(transformations.map { it.toShareHandler() })
                    // For example, [CenterCrop, CircleCrop] becomes one q.g_2 that holds both
                    // handlers in list order.
                    base.v(multi).u(p.k_2::class.java, p.m_2(multi))
                }
            }

            val priorityApplied = withTransforms.B(glidePriority)
            val withSkipMemoryCache = priorityApplied.H(skipMemoryCache)
            // Bitmap targets take x(); every other target uses G with sizeMultiplier instead.
            val withImageTarget: h0.h_2 = when (imageTarget) {
                ImageTarget.Bitmap -> withSkipMemoryCache.x()
                else               -> withSkipMemoryCache.G(sizeMultiplier)
            }
            placeholderDrawable?.let { withImageTarget.A(it) }
            return withImageTarget
        }
    }
}
