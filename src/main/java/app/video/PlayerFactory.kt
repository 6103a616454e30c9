/*
 * Lets the video feed obtain new ExoPlayer instances and per-Uri progressive media sources without
 * knowing how they are built.
 */
package app.video

import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource

/**
 * Interface for player operations.
 * Provides ExoPlayer instances and media sources.
 */
interface PlayerFactory {
    fun createPlayer(): ExoPlayer

    fun createMediaSource(uri: Uri): ProgressiveMediaSource
}
