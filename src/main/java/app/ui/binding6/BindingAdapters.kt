/*
 * Data-binding adapter that loads the image_url attribute into an ImageView through the shared
 * Glide loader, using a placeholder drawable. A private suspend helper works differently. It
 * normalises the URL's scheme, builds a thumbnail URL, downloads the bitmap on the engine's IO
 * dispatcher, and then sets the bitmap on the main thread.
 */
package app.ui.binding6

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.imageloader.GlideImageLoader
import app.imageloader.ImageLoaderDefaults
import app.imageloader.ImageOptions
import app.imageloader.downloadBitmap
import app.net.UrlUtils
import app.network.result.Result
import com.bhaskar.divyamarathi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BindingAdapters {

    /**
     * JvmStatic makes this a real static method, which data binding needs for an adapter declared
     * inside an object.
     */
    @BindingAdapter("image_url")
    @JvmStatic
    fun bindImageUrl(imageView: ImageView, url: String) {
        val imgOpt = ImageOptions(
            placeholderResId = R.drawable.epaper_list_placeholder, size = ImageOptions.defaultSize
        )
        GlideImageLoader.getInstance(imageView.context).also {
            ImageLoaderDefaults.load(
                imageLoader = it,
                targetView = imageView,
                url = url,
                options = imgOpt
            )
        }
    }

}

private suspend fun getImageFromUrlBitmap(imageView: ImageView, url: String) {

    val context = imageView.context
    val glideImageLoader = GlideImageLoader.getInstance(context)
    val glideEngine = glideImageLoader.getEngine()

    // Generate the thumbnail URL
    val imgUrl = UrlUtils.ensureScheme(url)
    // The scheme is fixed first, so the thumbnail URL is built from a URL that has one.
    val finalUrl = glideImageLoader.buildThumbnailUrl(0, 0, imgUrl)

    // Trigger the download in a coroutine and wait for the result
    val result = withContext(glideEngine.ioDispatcher) {
        downloadBitmap( glideEngine, finalUrl)
    }

    // Any other result leaves the view showing whatever it had before.
    if (result is Result.Success) {
        // On success, switch to the main thread to update the UI
        withContext(Dispatchers.Main) {
            imageView.setImageBitmap(result.data)
        }
    }
}

/**
 * The coroutine body that the photo viewer's binding launches to load its URL into the view.
 */
class LoadImageContinuation(
    private val imageView: ImageView,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        getImageFromUrlBitmap(imageView, url)
    }
}
