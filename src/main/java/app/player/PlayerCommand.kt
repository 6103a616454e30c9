/*
 * Commands a UI hands to MediaPlayServiceHandler.handleCommand.
 */
package app.player

sealed class PlayerCommand {
    object SeekBack : PlayerCommand()
    object SeekForward : PlayerCommand()
    object PlayPause : PlayerCommand()
    object Pause : PlayerCommand()
    /**
     * progress is multiplied by the duration, so 0.5 means the midpoint. toString labels it
     * UpdateProgress.
     */
    data class Seek(val progress: Float) : PlayerCommand() {
        override fun toString(): String = "UpdateProgress(newProgress=$progress)"
    }
}
