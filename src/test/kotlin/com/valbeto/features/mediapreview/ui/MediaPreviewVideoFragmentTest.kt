package com.valbeto.features.mediapreview.ui

import android.content.Intent
import android.widget.ImageButton
import androidx.media3.ui.PlayerView
import com.bhaskar.divyamarathi.R
import com.google.android.material.appbar.MaterialToolbar
import app.support.toDeepLinkOpenable
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.actions.data.MediaPreviewVideoDeepLinkData
import com.valbeto.libraries.actions.data.ShareDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An article's video opened full screen by its dbapp:// link: it plays its address, mute silences the app's players, share sends the address */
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
}
