/*
 * States published by MediaPlayServiceHandler. Playing holds whole seconds, while Buffering,
 * Progress and Ready carry the player's milliseconds.
 */
package app.player

sealed class PlayerState {

    object Idle : PlayerState()

    data class Buffering(val progress: Long) : PlayerState()

    data class Playing(val isPlaying: Boolean,val currentPositionInSec: Long) : PlayerState()
    data class Progress(val progress: Long) : PlayerState()
    data class Ready(val duration: Long) : PlayerState()
}
