/*
 * Wraps a single share call. Invoking it forwards the stored message, optional attachment URI and
 * MIME type to the share manager. The call is tagged with the action "content_shared".
 */
package app.share

import android.content.Context
import android.net.Uri
import mx.ShareManager

/**
 * Shares the message and optional attachment, tracked as "content_shared".
 */
class CommonShareAction(
    private val shareManager: ShareManager,
    private val context: Context,
    private val message: String,
    private val uri: Uri?,
    private val mimeType: String,
    private val shareData: ShareOptions
) {
    suspend operator fun invoke() {
        // Tracking data and the target package both come from the same ShareOptions instance.
        shareManager.shareWithTracking(
            context = context,
            message = message,
            uri = uri,
            mimeType = mimeType,
            trackingData = shareData.trackingData,
            htmlAction = "content_shared",
            packageName = shareData.toShareAppPackage
        )
    }
}
