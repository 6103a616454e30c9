/*
 * Supplies the tap intent, text and artwork that Media3's PlayerNotificationManager shows for the
 * podcast notification, reading from the player's current media metadata. Artwork loads
 * asynchronously through GlideImageLoader, and the two cached fields remember the last loaded URL
 * and bitmap so that repeat calls for the same track return at once.
 */
package daltario

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager
import app.imageloader.GlideImageLoader
import com.bhaskar.divyamarathi.R

@UnstableApi
class PodcastDescriptionAdapter(
    private val context: Context,
    private val contentIntent: PendingIntent?
) : PlayerNotificationManager.MediaDescriptionAdapter {

    private var cachedArtworkUrl: String? = null
    private var cachedBitmap: Bitmap? = null

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return contentIntent
    }

    /**
     * The text row shows displayTitle and the title row shows albumTitle, and a missing value
     * becomes an empty string.
     */
    override fun getCurrentContentText(player: Player): CharSequence {
        return player.mediaMetadata.displayTitle ?: ""
    }

    override fun getCurrentContentTitle(player: Player): CharSequence {
        return player.mediaMetadata.albumTitle ?: ""
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        val currentArtworkUrl = player.mediaMetadata.artworkUri.toString()

        // Check if artwork URL has changed or loading is needed
        if (cachedArtworkUrl == null || currentArtworkUrl != cachedArtworkUrl) {
            GlideImageLoader.getInstance(context).preload(currentArtworkUrl, null) { bit ->
                callback.onBitmap(bit)
                cachedBitmap = bit
                cachedArtworkUrl = currentArtworkUrl
            }
        } else {
            // If artwork URL hasn't changed, use the cached bitmap
            return cachedBitmap
        }

        // While a new load is pending, the bundled placeholder is returned, and the callback later
        // hands the real bitmap to the notification.
        return BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_podcast_placeholder)
    }
}
