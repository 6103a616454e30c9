/*
 * Builds a bitmap request for the URL, with the engine's headers, waits on its future and turns
 * any thrown error into Result.Error.
 */
package app.imageloader

import android.graphics.Bitmap
import app.network.result.Result
import com.valbeto.libraries.imageloading.GlideApp
import com.valbeto.libraries.imageloading.GlideRequest

/**
 * Downloads the bitmap at [url] through a blocking Glide future and wraps the outcome in a
 * [Result].
 */
internal class DownloadBitmapContinuation(
    private val loader: GlideEngine,
    private val url: String
) {
    suspend operator fun invoke(): Result<Bitmap> {
        return try {
            val context = loader.context
            val request = GlideApp.with(context).asBitmap()
                .load(loader.buildGlideUrl(url, null)) as GlideRequest<Bitmap>
            val future = request.submit()

            // A null bitmap becomes a NullPointerException, so the catch below reports it as
            // Result.Error like any other failure.
            val bitmap = future.get()
                ?: throw NullPointerException("Downloaded bitmap is null : $url")

            Result.Success(bitmap)
        } catch (t: Throwable) {
            Result.Error(t)
        }
    }
}
