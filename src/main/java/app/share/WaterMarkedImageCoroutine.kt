/*
 * Downloads an image at the requested size from a URL and turns it into a watermarked, shareable
 * file Uri, or null when the download fails. The URL gets a scheme if it lacks one and is
 * rewritten into a thumbnail URL for the given width and height. The download runs on the loader
 * engine's IO dispatcher. Watermarking and saving are left to ShareConfig, with appPackage
 * choosing the watermark style.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import app.imageloader.GlideImageLoader
import app.imageloader.Size
import app.imageloader.DownloadBitmapContinuation
import timber.log.Timber
import app.net.UrlUtils
import app.network.result.Result
import kotlinx.coroutines.withContext

class WaterMarkedImageCoroutine(
    private val context: Context,
    private val imageSize: Size,
    private val watermarkMetaData: WatermarkMetaData?,
    private val imageUrl: String,
    private val appPackage: String,
) {
    suspend fun execute(): Uri? {
        val defaultImageLoader = GlideImageLoader.getInstance(context)
        val engine = defaultImageLoader.getEngine()
        val updatedImageUrl = UrlUtils.ensureScheme(imageUrl).let {
            defaultImageLoader.buildThumbnailUrl(imageSize.width, imageSize.height, it)
        }
        val imageResult = withContext(engine.ioDispatcher) {
            DownloadBitmapContinuation(engine, updatedImageUrl)()
        }

        return when (imageResult) {
            is Result.Success<*> -> {
                // The cast relies on a successful result carrying a Bitmap.
                ShareConfig.getWaterMarkedImage(context, (imageResult.data as Bitmap), appPackage, watermarkMetaData)
            }

            else -> {
                // 6 is the error priority
                if (Timber.treeCount > 0) {
                    // Logging happens only when a logger is registered; any non-success result
                    // gives null.
                    Timber.tag("ShareConfig").log(Log.ERROR, null as Throwable?, "Default Image Loader result Failure")
                }
                return null
            }
        }
    }
}
