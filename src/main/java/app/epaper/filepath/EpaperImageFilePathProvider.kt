/*
 * Where the e-paper page images are kept on the device: one folder under the app's files
 * directory. The image cleanup deletes from directoryPath.
 */
package app.epaper.filepath

import android.content.Context
import java.io.File

class EpaperImageFilePathProvider(context: Context) {

    val directoryPath: String = File(context.applicationContext.filesDir, "epaper_images").path
}
