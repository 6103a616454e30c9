/*
 * Builds MediaPlayService through Robolectric, loads a thirty-second silent clip into the player
 * held by the service's notification manager, and issues a start command. Once the player is
 * ready, the test checks the foreground notification under id 200 on the Podcast channel and its
 * Rewind and Fast forward actions. It then requests a session for a test controller and expects
 * the service's own session over that same player. After destroy, it expects the player back in
 * the idle state.
 */
package com.valbeto.playerservice.service

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.test.core.app.ApplicationProvider
import com.valbeto.launcher.runUntilTicking
import app.player.silence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The podcast service in the foreground: started with an episode in the app's player, it posts the
 * "Podcast" notification (id 200) with ten-second rewind and fast-forward, and hands every
 * controller its media session over that same player.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPlayServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun playsInTheForegroundWithThePodcastNotification() {
        // create() runs only onCreate, so the player exists and can be given its item before
        // startCommand delivers onStartCommand with flags 0 and start id 1.
        val controller = Robolectric.buildService(MediaPlayService::class.java).create()
        val service = controller.get()
        val player = service.notificationManager.player!!
        player.setMediaItem(MediaItem.fromUri(silence(30).toURI().toString()))
        player.prepare()
        controller.startCommand(0, 1)
        // The player becomes ready asynchronously, so the notification and its actions are checked
        // only after STATE_READY.
        runUntilTicking { player.playbackState == Player.STATE_READY }

        assertEquals(200, shadowOf(service).lastForegroundNotificationId)
        val notifications = context.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(notifications).getNotification(200)
        assertEquals("Podcast", posted.channelId)
        val actions = posted.actions.map { it.title.toString() }
        // The list of action titles is the assertion message, so a failure shows which actions
        // were posted.
        assertTrue(actions.toString(), "Rewind" in actions && "Fast forward" in actions)

        val controllerInfo = MediaSession.ControllerInfo.createTestOnlyControllerInfo(
            "com.example.controller", 1, 10001, 1000000, 3, false, Bundle.EMPTY,
        )
        // Any controller asking for a session must get the service's single session, not a new
        // one, and its player must be the notification manager's player.
        val session = service.onGetSession(controllerInfo)
        assertSame(service.mediaSession, session)
        assertSame(player, session.player)

        controller.destroy()
        // After onDestroy, the shared player is expected to have left playback and returned to
        // STATE_IDLE.
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }
}
