/*
 * Shares an APK file. The APK's URI is resolved first, then passed to the share manager with the
 * APK MIME type and the action "invite_apk".
 */
package app.share

import android.content.Context
import kotlinx.coroutines.withContext
import mx.ShareManager

/**
 * Shares the app's APK, tracked as "invite_apk".
 */
class InviteViaApkAction(
    private val context: Context,
    private val shareManager: ShareManager,
    private val message: String,
    private val shareData: ShareOptions
) {
    suspend operator fun invoke() {
        // Only the URI lookup moves to ShareConfig's IO dispatcher. The share call below runs back
        // on the caller's context.
        val uri = withContext(ShareConfig.dispatchers.io()) {
            ShareApkUriCoroutine(context).generateApk()
        }

        // When no URI is resolved, nothing is shared and no tracking call is made.
        uri?.let {
            shareManager.shareWithTracking(
                context = context,
                message = message,
                uri = it,
                mimeType = "application/vnd.android.package-archive",
                trackingData = shareData.trackingData,
                htmlAction = "invite_apk",
                packageName = shareData.toShareAppPackage
            )
        }
    }

}
