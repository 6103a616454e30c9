/*
 * Decodes an image file from disk and hands it to ShareConfig for watermarking and saving,
 * returning the shareable Uri or null.
 */
package app.share

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

class WaterMarkedFileImageCoroutine (
    private val context: Context,
    private val filePath: String,
    private val appPackage: String,
    private val watermarkMetaData: WatermarkMetaData?
) {

    suspend fun execute(): Uri? {
        val bitmap = BitmapFactory.decodeFile(filePath) ?: return null
        return ShareConfig.getWaterMarkedImage(context, bitmap, appPackage, watermarkMetaData)
    }
}
