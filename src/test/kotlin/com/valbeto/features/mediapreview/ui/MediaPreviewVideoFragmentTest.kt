package com.valbeto.features.mediapreview.ui

import android.content.Intent
import android.view.MotionEvent
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ImageButton
import androidx.core.view.isVisible
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import app.player.silence
import app.premium.GetVideoSubscriptionPromptDataUseCase
import com.valbeto.DBApplication
import com.valbeto.launcher.runUntilTicking
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import server.ApiServer
import subscription.payment.SubscriptionGraph
import com.bhaskar.divyamarathi.R
import com.google.android.material.appbar.MaterialToolbar
import app.support.toDeepLinkOpenable
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.actions.data.MediaPreviewVideoDeepLinkData
import com.valbeto.libraries.actions.data.ShareDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import onboarding.FlowState
import java.time.Duration

/** An article's video opened full screen by its dbapp:// link: it plays its address, mute silences the app's players, share sends the address; past the meter's free videos a scrub past its free seconds locks it; the last free one, played past them, opens the nudge, whose "Not now" goes back to it */
@RunWith(RobolectricTestRunner::class)
class MediaPreviewVideoFragmentTest {
    @Test
    fun playsMutesAndSharesTheVideo() {
        LocationScreens.device()
        val url = "http://127.0.0.1:1/videos/dam.mp4"
        val data = MediaPreviewVideoDeepLinkData(source = "Article", videoUrl = url, contentId = "9002", isInline = false,
            share = ShareDeepLinkData(text = "Dam gates", url = "https://example.invalid/9002"))
        val screens = LocationScreens(data.toDeepLinkOpenable().deepLink)
        val view = screens.current()!!.requireView()
        val player = view.findViewById<PlayerView>(R.id.player_view_media_preview).player!!
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        view.findViewById<ImageButton>(R.id.exo_mute).performClick()
        assertEquals(0f, player.volume)
        assertEquals(0f, (screens.activity.application as BaseApplication).getAppComponent().textScaleState().volume)
        view.findViewById<MaterialToolbar>(R.id.toolbar_media_preview_video).menu.performIdentifierAction(R.id.action_media_preview_share, 0)
        screens.waitUntil { shadowOf(screens.activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(screens.activity).nextStartedActivity
        assertEquals(url, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A non-member who watched [watched] of the month's free videos before opens an article's video full screen */
    private fun previewAfterWatching(watched: IntRange, then: (LocationScreens) -> Unit) {
        val server = ApiServer()
        server.startForApp()
        try {
            LocationScreens.device()
            val meter = SubscriptionGraph(ApplicationProvider.getApplicationContext<DBApplication>().apply { onCreate() })
            runBlocking(Dispatchers.IO) {
                meter.localDataSource.subscriptionStatusDao
                    .clearAndInsertSubscriptionStatus(SubscriptionStatusEntity("INACTIVE", "NEW", autopay = false))
                for (id in watched) GetVideoSubscriptionPromptDataUseCase(meter.commonRepository, Dispatchers.IO)("$id")
            }
            val data = MediaPreviewVideoDeepLinkData(source = "Article", videoUrl = silence(30).toURI().toString(), contentId = "7204", isInline = false,
                share = ShareDeepLinkData(text = "Dam gates", url = "https://example.invalid/7204"))
            then(LocationScreens(data.toDeepLinkOpenable().deepLink))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aScrubPastTheFreeSecondsLocksTheVideoOnceTheMonthsFreeVideosAreWatched() = previewAfterWatching(7201..7203) { screens ->
        val view = screens.current()!!.requireView()
        val player = view.findViewById<PlayerView>(R.id.player_view_media_preview).player!!
        // Paused, so that it stays ready (under test the audio is taken whole, so a playing video soon ends)
        view.findViewById<View>(R.id.exo_play_pause).performClick()
        runUntilTicking { player.playbackState == Player.STATE_READY }

        // The time bar scrubbed to its middle, past the preview's free seconds
        val bar = view.findViewById<View>(R.id.exo_progress)
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.width / 2f, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, bar.width / 2f, bar.height / 2f, 0))
        screens.waitUntil { view.findViewById<View>(R.id.layout_video_lock).isVisible }
        assertTrue(view.findViewById<View>(R.id.layout_premium_video_lock).isVisible)
        assertFalse(view.findViewById<MaterialToolbar>(R.id.toolbar_media_preview_video).menu.findItem(R.id.action_media_preview_share).isVisible)
    }

    @Test
    fun notNowOnTheLastFreeVideosNudgeGoesBackToTheVideo() = previewAfterWatching(7201..7202) { screens ->
        // Played past its free seconds, the month's last free video brings the nudge, whose one "Not now" goes
        // back to the video, which plays on without the nudge opening again
        runUntilTicking { screens.current() is MediaPreviewSubscriptionNudgeFragment && screens.current()?.view != null }
        val notNow = screens.current()!!.requireView().findViewById<TextView>(R.id.btn_watch_continue)
        assertEquals("Not now", notNow.text.toString())
        notNow.performClick()
        val end = System.currentTimeMillis() + 5000
        runUntilTicking {
            assertFalse("the nudge opened again", screens.current() is MediaPreviewSubscriptionNudgeFragment)
            System.currentTimeMillis() > end
        }
        // The controls of the views left behind hiding in their own time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val preview = screens.current() as MediaPreviewVideoFragment
        assertEquals(FlowState.CONTINUE, preview.viewModel.lockState.second)
        assertTrue(preview.exoPlayer.playWhenReady)
    }
}
