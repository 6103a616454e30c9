/*
 * Runs podcast playback as a Media3 session service. onCreate builds the media session and the
 * podcast notification manager from hand-wired providers. onStartCommand moves the service to the
 * foreground and attaches a PlayerNotificationManager to the manager's player. onDestroy stops
 * playback and tears both down. All three callbacks share the two lateinit fields, which the
 * service lifecycle sets in onCreate before the others run.
 */
package com.valbeto.playerservice.service

import android.app.Service
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.ui.PlayerNotificationManager

import com.bhaskar.divyamarathi.R




import daltario.PlaybackNotificationListener
import daltario.PodcastDescriptionAdapter
import daltario.PodcastNotificationManager

import app.mediasession.MediaSessionHolder

class MediaPlayService : MediaSessionService(){
    /**
     * The same instance is returned to every connecting controller and released in onDestroy.
     */
    lateinit var mediaSession: MediaSession
    lateinit var notificationManager: PodcastNotificationManager
    override fun onCreate() {
        super.onCreate()
        // The player dependencies are wired by hand for this service.
        val playerModule = MediaSessionHolder(this)
        // The app's one player, shared with the podcast screens, under a session of its own.
        val player = playerModule.providePlayer(playerModule.provideAudioAttributes())
        mediaSession = playerModule.provideMediaSession(player)
        notificationManager = playerModule.provideNotificationManager(player)
    }

    override fun onDestroy() {
        // Playback is stopped only when the player is not idle. playWhenReady is cleared first, so
        // a later prepare does not resume playing on its own.
        if (mediaSession.player.playbackState != Player.STATE_IDLE) {
            mediaSession.player.apply {
                playWhenReady = false
                stop()
            }
        }
        mediaSession.release()
        // STOP_FOREGROUND_REMOVE exists from API 24 (N). Older versions use the boolean overload,
        // where true also removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) stopForeground(Service.STOP_FOREGROUND_REMOVE)
        else stopForeground(true)
        // Detaching the player stops further notification updates. The ?. skips this when no
        // PlayerNotificationManager was ever stored.
        notificationManager.notificationManager?.setPlayer(null)
        super.onDestroy()
    }
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession =
        mediaSession

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = notificationManager
        val session = mediaSession
        manager.notificationManager?.setPlayer(null)
        // Go to the foreground first, then hand the notification over to the player notification manager.
        val notification = NotificationCompat.Builder(manager.context, "Podcast")
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setSmallIcon(R.drawable.ic_notification_small)
            .build()
        // A minimal notification is posted at once on channel "Podcast" with ID 200. The
        // PlayerNotificationManager below uses the same ID and channel, so its notification
        // replaces this one.
        startForeground(200, notification)
        // A new PlayerNotificationManager is built on every start command. The adapter gets the
        // session activity, and the listener gets this service together with the manager.
        val playerNotificationManager = PlayerNotificationManager.Builder(manager.context, 200, "Podcast")
            .setMediaDescriptionAdapter(PodcastDescriptionAdapter(manager.context, session.sessionActivity))
            .setSmallIconResourceId(R.drawable.ic_notification_small)
            .setRewindActionIconResourceId(R.drawable.ic_rewind_10_sec)
            .setFastForwardActionIconResourceId(R.drawable.ic_forward_10_sec)
            .setNotificationListener(PlaybackNotificationListener(this, manager))
            .build()
        playerNotificationManager.setMediaSessionToken(session.sessionCompatToken)
        // Only rewind and fast forward are shown, in both the full and compact views. Previous and
        // next are off everywhere.
        playerNotificationManager.setUseFastForwardActionInCompactView(true)
        playerNotificationManager.setUseRewindActionInCompactView(true)
        playerNotificationManager.setUseRewindAction(true)
        playerNotificationManager.setUseFastForwardAction(true)
        playerNotificationManager.setUseNextActionInCompactView(false)
        playerNotificationManager.setUsePreviousActionInCompactView(false)
        playerNotificationManager.setUsePreviousAction(false)
        playerNotificationManager.setUseNextAction(false)
        playerNotificationManager.setPriority(NotificationCompat.PRIORITY_LOW)
        // The player comes from the podcast notification manager, not from the session. The
        // manager keeps this PlayerNotificationManager so onDestroy can detach it.
        playerNotificationManager.setPlayer(manager.player)
        manager.notificationManager = playerNotificationManager
        return super.onStartCommand(intent, flags, startId)
    }
}
