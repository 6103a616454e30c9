/*
 * The podcast player's module: the context that the player graph is built on, and what it
 * provides. The shared ExoPlayer is built once, on the application context; the media session, its
 * notification manager and the service handler take the given context, the service's or the
 * screen's. The app's merged factories hold the same bindings (ModuleProvider's player branch,
 * MultiProvider 17, AppServiceFactory 14, AppApiFactory 12, SubscriptionApiFactory 12); the
 * service and the podcast screens take them from here.
 */
package app.mediasession

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import coroutines.CoroutinesModule
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession
import app.player.MediaPlayServiceHandler
import daltario.PodcastNotificationManager

class MediaSessionHolder(@JvmField val context: Context) {
    @JvmField
    val appContext: Context = context.applicationContext

    fun provideAudioAttributes(): AudioAttributes =
        AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build()

    /**
     * One player for the whole app, built on the first call: attributes given on later calls are
     * ignored. It keeps audio focus with the attributes, pauses when output becomes noisy, and
     * seeks ten seconds each way.
     */
    fun providePlayer(audioAttributes: AudioAttributes): ExoPlayer = synchronized(CoroutinesModule) {
        CoroutinesModule.exoPlayer ?: ExoPlayer.Builder(appContext)
            .setAudioAttributes(audioAttributes, true)
            .setHandleAudioBecomingNoisy(true)
            .setTrackSelector(DefaultTrackSelector(appContext))
            .setSeekForwardIncrementMs(10000L)
            .setSeekBackIncrementMs(10000L)
            .build()
            .also { CoroutinesModule.exoPlayer = it }
    }

    /**
     * A new session over the player on each call. Its session activity is this app's launch
     * screen, where the package has one; controllers are asked to keep room for previous and next.
     */
    fun provideMediaSession(player: ExoPlayer): MediaSession {
        val builder = MediaSession.Builder(context, player)
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
            launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            builder.setSessionActivity(
                PendingIntent.getActivity(
                    context, 1001, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                ),
            )
        }
        val extras = Bundle()
        extras.putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true)
        extras.putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true)
        return builder.setExtras(extras).build()
    }

    fun provideNotificationManager(player: ExoPlayer): PodcastNotificationManager =
        PodcastNotificationManager(context, player)

    fun provideMediaPlayServiceHandler(player: ExoPlayer): MediaPlayServiceHandler =
        MediaPlayServiceHandler(player)
}
