/*
 * Builds a video row holder with a real ExoPlayer factory, fixed muted controls, and callbacks
 * that record video events and seek checks. The test then binds one feed item and drives it. A
 * screen state change starts playback, and the play/pause button pauses it and reports a paused
 * event. Progress past set times reports viewed marks and subscription checks, and unbinding
 * leaves the holder without a player.
 */
package app.video

import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PriorityTaskManager
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.util.EventLogger
import androidx.test.core.app.ApplicationProvider
import app.device.RelativeTimeFormatter
import app.video.events.VideoEvent
import app.videofeed2.VideoFeedItem
import app.videofeed2.VideoStateChangePayload
import com.valbeto.features.videofeed.common.data.models.VideoSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A video row builds its player over the item's video, plays and pauses as the screen says, and reports its controls and seeks */
@RunWith(RobolectricTestRunner::class)
class VideoViewHolderTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val events = mutableListOf<VideoEvent<*>>()
    /**
     * Each reported seek check as its time and type, in the order the holder reports them.
     */
    private val seeks = mutableListOf<Pair<Long, String>>()

    private fun holder(): VideoViewHolder {
        val players = app.media.player.PlayerFactory(DefaultRenderersFactory(context), DefaultTrackSelector(context),
            DefaultLoadControl(), PriorityTaskManager(), EventLogger())
        // Adapts the app's player factory to the holder's interface. Media sources are progressive
        // ones over a default data source.
        val factory = object : PlayerFactory {
            override fun createPlayer(): ExoPlayer = players.createPlayer(context)
            override fun createMediaSource(uri: Uri): ProgressiveMediaSource =
                ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context)).createMediaSource(MediaItem.fromUri(uri))
        }
        // The controls report muted at zero volume, and the bound player is expected to take that
        // volume.
        val controls = object : PlaybackControls {
            override val volume = 0f
            override fun isMuted() = true
            override fun release() = Unit
        }
        // Only the event and seek-check callbacks record anything. 30_000L comes back as the time
        // of the first seek entry.
        return VideoViewHolder.create(FrameLayout(android.view.ContextThemeWrapper(context, com.bhaskar.divyamarathi.R.style.AppTheme)), RelativeTimeFormatter(context), factory, controls, {}, { _, _ -> },
            { _, event -> events += event }, { _, time, type -> seeks += time to type }, 30_000L, { _, _, _ -> }, 10_000L, { _, _ -> })
    }

    @Test
    fun rowPlaysItsVideoAsTheScreenSaysAndReportsSkipsAndSeeks() {
        // Only the id, media id, type and summary are set. The summary's URL becomes the player's
        // media item, and its caption becomes the title.
        val item = VideoFeedItem(9001L, "m1", "video", null, null, null,
            VideoSummary(caption = "Rain in the city", url = "https://media.example.invalid/video/1.mp4"),
            null, null, null, null, null)
        val holder = holder()
        holder.bind(item)
        val player = holder.player!!
        assertEquals("https://media.example.invalid/video/1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(0f, player.volume)
        assertEquals("Rain in the city", holder.binding.textItemVideoTitle.text.toString())
        // Prepared with its error view hidden: the subscription is checked once, at the threshold
        assertEquals(listOf(30_000L to "check_subscription"), seeks)

        // A payload with state 2 is expected to set playWhenReady.
        holder.updateVideoState(item, VideoStateChangePayload(2), 0)
        assertTrue(player.playWhenReady)
        holder.binding.buttonItemVideoPlayPause.performClick()
        // Idling the main looper runs the work posted by the click before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.playWhenReady)
        assertEquals(VideoEvent.ActionVideoEvent.TYPE_PAUSED, (events.last() as VideoEvent.ActionVideoEvent).type)

        // 12_000 and 31_000 each add one entry, "mark_viewed" then "check_subs_and_mark_viewed";
        // drop(1) skips the entry made at binding.
        holder.trackPlaybackProgress(12_000L)
        holder.trackPlaybackProgress(31_000L)
        assertEquals(listOf("mark_viewed", "check_subs_and_mark_viewed"), seeks.drop(1).map { it.second })

        holder.unbind()
        // After unbind the holder holds no player.
        assertEquals(null, holder.player)
    }
}
