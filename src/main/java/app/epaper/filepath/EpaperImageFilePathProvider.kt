/*
 * Where the e-paper page images are kept on the device: one folder under the app's files
 * directory, each page a file named after its edition, page and image type. The image cleanup
 * deletes from directoryPath.
 */
package app.epaper.filepath

import android.content.Context
import java.io.File

class EpaperImageFilePathProvider(context: Context) {

    val directoryPath: String = File(context.applicationContext.filesDir, "epaper_images").path

    fun getFilePath(editionId: Int, id: Int, name: String, type: String, imageUrl: String): String =
        File(directoryPath, "${editionId}_${id}_${name.hashCode()}_${type}_${imageUrl.hashCode()}").path
}
