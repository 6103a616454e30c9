/*
 * Watermarks an in-memory bitmap through ShareConfig and passes the resulting URI and the message
 * to the share manager's commonShare.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import mx.ShareManager

/**
 * Watermarks the given bitmap, if any, and shares it.
 */
class OnShareBitmapAction(
    private val shareData: ShareOptions,
    private val bitmap: Bitmap?,
    private val shareManager: ShareManager,
    private val context: Context,
    private val message: String?
) {
    suspend operator fun invoke() {

        val type = shareData.type ?: "NEWS"

        val uri = bitmap?.let {
            // This call gets no withContext and no config fallback: null watermark metadata is
            // passed through unchanged. A null bitmap gives a null URI, and the share still
            // proceeds.
            ShareConfig.getWaterMarkedImage(
                context = context,
                bitmap = it,
                appPackage = type,
                watermarkMetaData = shareData.watermarkMetaData,
            )
        }

        shareManager.commonShare(
            context = context,
            imageUri = uri,
            message = message,
            shareData = shareData,
        )
    }
}
