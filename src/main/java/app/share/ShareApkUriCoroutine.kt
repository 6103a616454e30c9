/*
 * Copies the installed app's own package file into the cache images folder and returns a
 * FileProvider content Uri for it, so another app can receive the APK. Any earlier copy is deleted
 * first. A missing source or a failed delete or mkdirs surfaces as a file-system exception instead
 * of a null result.
 */
package app.share

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.util.AppUtils
import java.io.File

class ShareApkUriCoroutine(private val context: Context) {

    fun generateApk(): Uri {
        val imageDirectoryName = "images"
        val imageFSPath = context.cacheDir
        // Example: an app name of "My App" gives images/MyApp.apk under cacheDir.
        val apkFileName = StringBuilder()
            .append(imageDirectoryName)
            .append(File.separator)
            .append(context.getString(com.razorpay.R.string.app_name).replace(" ", ""))
            .append(".apk")
            .toString()
        val file = File(imageFSPath, apkFileName)

        val packageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
        // publicSourceDir is the readable path of the installed base package.
        val sourceDir = applicationInfo.publicSourceDir
        val source = File(sourceDir)
        if (source.exists()) {
            // A stale copy that cannot be deleted aborts the call before anything is written.
            if (file.exists() && !file.delete()) {
                throw FileAlreadyExistsException(
                    source, file, "Tried to overwrite the destination, but failed to delete it."
                )
            }
            if (source.isDirectory) {
                if (!file.mkdirs()) {
                    throw FileSystemException(source, file, "Failed to create target directory.")
                }
            } else {
                // The mkdirs result is ignored because it returns false when images already
                // exists.
                file.parentFile?.mkdirs()
                source.inputStream().use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
            }
        } else {
            throw NoSuchFileException(source)
        }
        // getUriForFile throws if this path is not covered by the provider's configured paths.
        return FileProvider.getUriForFile(context, AppUtils.getFileProviderAuthority(context), file)
    }
}
