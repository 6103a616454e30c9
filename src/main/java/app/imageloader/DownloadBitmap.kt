/*
 * Downloads the bitmap at a URL through the engine, as the notification and share code call it;
 * the work stands in DownloadBitmapContinuation.
 */
package app.imageloader

import android.graphics.Bitmap
import app.network.result.Result

suspend fun downloadBitmap(engine: GlideEngine, url: String): Result<Bitmap> =
    DownloadBitmapContinuation(engine, url)()
