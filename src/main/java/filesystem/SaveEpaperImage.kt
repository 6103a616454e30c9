/*
 * Produces a shareable Uri for a watermarked e-paper page, doing all of its work on the IO
 * dispatcher. The watermark strip is rendered first and joined to the source bitmap, and the
 * combined image is written as a full-quality JPEG. On Android 10 and later the image goes through
 * MediaStore as a pending entry that is released once the bytes are written. On older versions it
 * is written straight into public storage, announced to the media scanner, and exposed through the
 * app's FileProvider.
 */
package filesystem

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.util.AppUtils
import app.watermark.WatermarkImages
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Renders the watermark, adds it to the bitmap and saves the result under Pictures/Epaper
suspend fun downloadEpaper(
    context: Context,
    bitmap: Bitmap,
    sourceUrl: String,
    sourceText: String,
    imageName: String,
    bottomIndicator: Boolean,
): Uri {
    return withContext(Dispatchers.IO) {
        val watermarkBitmap =
            WatermarkImages.renderWatermark(context, sourceUrl, sourceText, bottomIndicator)
        val combinedBitmap = WatermarkImages.watermarkEpaperBottom(bitmap, watermarkBitmap)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Epaper")
                put(MediaStore.Images.Media.MIME_TYPE, "image/*")
                // A pending entry stays hidden from other apps until the flag is set back to 0
                // after the write.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }

            val resolver = context.contentResolver

            // A null insert result throws, so this branch never returns without a content Uri.
            val imageContentUri = resolver.insert(MediaFileUtils.mediaStoreUri, values) ?: throw RuntimeException(
                "MediaStore failed for some reason"
            )

            // use closes the stream when compression ends, so the bytes are complete before the
            // pending flag is cleared.
            resolver.openOutputStream(imageContentUri)?.use {
                combinedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }

            // Clearing the values makes the update below change only IS_PENDING instead of sending
            // the name and path again.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)

            // update the file, saying that we are done with it
            resolver.update(imageContentUri, values, null, null)
            imageContentUri
        } else {
            val imagesDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Epaper")
            // mkdirs returns false when the folder already exists, and that result is ignored.
            imagesDir.mkdirs()
            // The name is used as given, so a file with the same name is overwritten.
            val image = File(imagesDir, imageName)
            val funOutputStream: (File) -> Unit = {
                FileOutputStream(it).use { fos ->
                    combinedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                }

                // Use MediaScannerConnection to notify the media scanner
                MediaScannerConnection.scanFile(
                    context, arrayOf(image.absolutePath),
                    arrayOf("image/jpeg"),
                    null
                )
            }

            // also runs the lambda on the file and yields the file itself.
            image.also(funOutputStream)

            // getUriForFile throws IllegalArgumentException if the file lies outside the paths the
            // provider is configured to share.
            val epaperUri = FileProvider.getUriForFile(
                context,
                AppUtils.getFileProviderAuthority(context),
                image
            )

            epaperUri
        }
    }
}
