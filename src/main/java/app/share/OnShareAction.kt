/*
 * Builds a watermarked image URI and hands it, with the message, to the share manager's
 * commonShare. The watermark text comes from the options or, when they have none, from two config
 * values. The type defaults to "NEWS". An existing local file wins over the remote URL. With
 * neither, the share still goes out with a null image URI. Watermarking runs on the IO dispatcher.
 */
package app.share

import android.content.Context
import android.net.Uri
import android.util.Log
import timber.log.Timber
import config.getPlatformConfigValue
import app.support.DeepLinks as AppBridge
import java.io.File
import kotlinx.coroutines.withContext
import mx.ShareManager

/**
 * Watermarks the shared image (local file first, else remote URL) and shares it.
 */
class OnShareAction(
    private val shareData: ShareOptions,
    private val filePath: String?,
    private val context: Context,
    private val imageUrl: String?,
    private val shareManager: ShareManager,
    private val message: String?
) {
    suspend operator fun invoke() {
        var uri: Uri? = null

        // The config lookups run only when the options carry no watermark metadata.
        val watermarkMetaData = shareData.watermarkMetaData ?: WatermarkMetaData(
            AppBridge.shareWatermarkTitleKey.getPlatformConfigValue(),
            AppBridge.shareWatermarkSubtitleKey.getPlatformConfigValue()
        )

        val type = shareData.type ?: "NEWS"
        val imageSize = shareData.imageSize

        // Prefer the local file when it exists
        when {
            // A null or blank path, or a path whose file does not exist, falls through to the URL
            // branch.
            !filePath.isNullOrBlank() && File(filePath).exists() -> {
                // Watermark from file (local)
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "Share: watermark from file")
                }
                uri = withContext(ShareConfig.dispatchers.io()) {
                    app.share.WaterMarkedFileImageCoroutine(
                        context = context,
                        filePath = filePath,
                        appPackage = type,
                        watermarkMetaData = watermarkMetaData
                    ).execute()
                }
            }
            // imageUrl is only null-checked, so an empty string still takes this branch.
            imageUrl != null -> {
                // Watermark from URL (remote)
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "Share: watermark from url")
                }
                uri = withContext(ShareConfig.dispatchers.io()) {
                    app.share.WaterMarkedImageCoroutine(
                        context = context,
                        imageSize = imageSize,
                        watermarkMetaData = watermarkMetaData,
                        imageUrl = imageUrl,
                        appPackage = type
                    ).execute()
                }
            }
        }

        // uri is still null here when neither branch matched.
        shareManager.commonShare(
            context = context,
            imageUri = uri,
            message = message,
            shareData = shareData,
        )
    }

}
