/*
 * Downloads the bitmap at a URL through the engine's Glide request, as the notification and
 * binding code call it: the outcome as a Result.
 */
package app.imageloader

import android.graphics.Bitmap
import app.network.result.Result

suspend fun downloadBitmap(engine: GlideEngine, url: String): Result<Bitmap> = DownloadBitmapContinuation(engine, url)()
