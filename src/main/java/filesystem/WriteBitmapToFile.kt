/*
 * Compresses a bitmap to JPEG at quality 85 into a named file in the app cache directory on the IO
 * dispatcher, and returns that File.
 */
package filesystem

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun getFileFromBitmap(
    context: Context,
    imageBitmap: Bitmap,
    imageName: String
): File {
    return withContext(Dispatchers.IO) {
        val imagesDir = context.cacheDir.toString()
        // Creates the target file in the cache directory before the bitmap is written to it
        val image = withContext(Dispatchers.IO) {
            val dir = File(imagesDir)
            dir.mkdirs()
            File(dir, imageName).also {
                // The log message is only built when at least one logger is registered.
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "ImageFile: $it , ImagePath ${it.path}")
                }

                // createNewFile returns false for an existing file, which FileOutputStream then
                // truncates and rewrites.
                it.createNewFile()
            }
        }
        FileOutputStream(image).use {
            imageBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                85,
                it
            )
            // Flushes the buffered bytes before use closes the stream.
            it.flush()
        }

        image
    }
}
