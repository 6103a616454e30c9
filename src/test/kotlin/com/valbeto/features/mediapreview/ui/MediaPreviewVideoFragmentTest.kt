package com.valbeto.features.mediapreview.ui

import android.content.Intent
import android.view.MotionEvent
import android.view.View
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

/** An article's video opened full screen by its dbapp:// link: it plays its address, mute silences the app's players, share sends the address; past the meter's free videos a scrub past its free seconds locks it */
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
        assertEquals(0f, (screens.activity.application as BaseApplication).getAppComponent().getResourceProvider().volume)
        view.findViewById<MaterialToolbar>(R.id.toolbar_media_preview_video).menu.performIdentifierAction(R.id.action_media_preview_share, 0)
        screens.waitUntil { shadowOf(screens.activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(screens.activity).nextStartedActivity
        assertEquals(url, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aScrubPastTheFreeSecondsLocksTheVideoOnceTheMonthsFreeVideosAreWatched() {
        val server = ApiServer()
        server.startForApp()
        try {
            LocationScreens.device()
            val meter = SubscriptionGraph(ApplicationProvider.getApplicationContext<DBApplication>().apply { onCreate() })
            runBlocking(Dispatchers.IO) {
                meter.localDataSource.subscriptionStatusDao
                    .clearAndInsertSubscriptionStatus(SubscriptionStatusEntity("INACTIVE", "NEW", autopay = false))
                // The month's free videos, watched before
                for (id in 7201..7203) GetVideoSubscriptionPromptDataUseCase(meter.commonRepository, Dispatchers.IO)("$id")
            }
            val data = MediaPreviewVideoDeepLinkData(source = "Article", videoUrl = silence(30).toURI().toString(), contentId = "7204", isInline = false,
                share = ShareDeepLinkData(text = "Dam gates", url = "https://example.invalid/7204"))
            val screens = LocationScreens(data.toDeepLinkOpenable().deepLink)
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
        } finally {
            server.stop()
        }
    }
}
