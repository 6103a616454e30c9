/*
 * Holds the MediaStore image collection used for saving and a helper that turns arbitrary text
 * into a JPEG file name.
 */
package filesystem

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.util.regex.Pattern

object MediaFileUtils {
    /**
     * Computed once when the object is first used.
     */
    val mediaStoreUri: Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /**
     * Every character other than letters, digits and the listed symbols becomes an underscore, so
     * "Page 1/2" gives "Page_1_2.jpg".
     */
    fun sanitizeFileName(fileName: String): String {
        // Define a pattern to match invalid characters
        val pattern = Pattern.compile("[^a-zA-Z0-9-_.]")
        // Replace invalid characters with an underscore
        val sanitizedFileName = pattern.matcher(fileName).replaceAll("_")
        return sanitizedFileName + ".jpg"
    }
}
