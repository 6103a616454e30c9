/*
 * Shares content through Android's share sheet. A share with an image (a local file or a URL) has
 * the image watermarked first (OnShareAction); the text goes with it, or alone. The sheet reports
 * the app the user picks to ShareIntentReceiver, which tracks the share by its method ("content_shared",
 * "invite_link", "invite_apk"). A share aimed at one app's package opens that app without the sheet.
 */
package app.sharing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.share.OnShareAction
import app.share.ShareData
import app.share.ShareOptions
import com.valbeto.libraries.share.ShareIntentReceiver
import tracking3.TrackingData

class MobXShareManager {

    suspend fun share(context: Context, shareData: ShareData, options: ShareOptions) =
        onShare(context, shareData, options)

    suspend fun onShare(context: Context, data: ShareData, options: ShareOptions) {
        if (data.imageUrl == null && data.filePath.isNullOrBlank()) {
            commonShare(context, null, data.text, options)
        } else {
            OnShareAction(options, data.filePath, context, data.imageUrl, this, data.text)()
        }
    }

    fun commonShare(context: Context, imageUri: Uri?, message: String?, shareData: ShareOptions) =
        shareWithTracking(
            context = context,
            message = message.orEmpty(),
            uri = imageUri,
            mimeType = if (imageUri != null) "image/png" else "text/plain",
            trackingData = shareData.trackingData,
            htmlAction = "content_shared",
            packageName = shareData.toShareAppPackage,
        )

    fun shareWithTracking(
        context: Context,
        message: String,
        uri: Uri?,
        mimeType: String,
        trackingData: TrackingData,
        htmlAction: String,
        packageName: String?,
    ) {
        val send = Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_TEXT, message)
        if (uri != null) {
            send.putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val intent = if (packageName != null) {
            send.setPackage(packageName)
        } else {
            val chosen = Intent(context, ShareIntentReceiver::class.java).putExtra("data", Bundle().apply {
                putString("shareMethod", htmlAction)
                putParcelable("trackingData", trackingData)
            })
            val callback = PendingIntent.getBroadcast(context, htmlAction.hashCode(), chosen,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            Intent.createChooser(send, null, callback.intentSender)
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
