/*
 * Downloads a notification's image on the image engine's IO dispatcher. On success it passes the
 * bitmap to buildRemoteViews, which renders the notification with the given builder and batch
 * status. On failure it calls configureAndSend with false as its last argument, but only when
 * shouldRetry is true; otherwise nothing further happens.
 */
package notification

import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import app.imageloader.GlideImageLoader
import app.imageloader.downloadBitmap
import timber.log.Timber
import app.net.UrlUtils
import app.network.result.Result
import com.valbeto.notification.model.NotificationInfo
import kotlinx.coroutines.withContext

internal suspend fun getImageAndUpdateNotification(
    context: Context,
    nId: Int,
    mBuilder: NotificationCompat.Builder,
    mController: NotificationController,
    info: NotificationInfo,
    batchStatus: Int,
    shouldRetry: Boolean
) {
    val glideImageLoader = GlideImageLoader.getInstance(context)
    val glideEngine = glideImageLoader.getEngine()

    val modifiedUrl = glideImageLoader.buildThumbnailUrl(
        0, 0,
        UrlUtils.ensureScheme(info.imageUrl)
    )

    // The download runs on the engine's IO dispatcher, and this function resumes here with its
    // Result.
    val imageResult = withContext(glideEngine.ioDispatcher) {
        downloadBitmap(glideEngine, modifiedUrl)
    }
    when (imageResult) {
        is Result.Success -> {
            mController.buildRemoteViews(
                context, imageResult.data as Bitmap, info.notificationType, nId,
                mBuilder, info, batchStatus
            )
        }

        is Result.Error -> {
            if (shouldRetry) {
                // The log message is built and written only when treeCount is above zero.
                if (Timber.treeCount > 0) {
                    Timber.tag("NOTIFICATION").log(
                        3, null as Throwable?,
                        "Image download failed, retry again id: " + nId +
                                ",  " + info.imageUrl
                    )
                }
                mController.createPriority(info, context, nId, mBuilder, batchStatus, false)
            }
        }

        else -> {}
    }
}
