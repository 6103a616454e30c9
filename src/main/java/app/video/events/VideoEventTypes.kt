/*
 * The names the video detail's listener gives the event types that the video events carry as
 * numbers: a card's consumption, a player's consumption, a player action and a screen event.
 */
package app.video.events

object ConsumptionType {
    const val IMAGE = 2
}

object VideoConsumptionType {
    const val VISIBILITY_EVENT = VideoEvent.ConsumptionVideoEvent.TYPE_VIDEO_PLAYED
    const val PLAY_COMPLETED_EVENT = VideoEvent.ConsumptionVideoEvent.TYPE_VIDEO_STOPPED
}

object VideoActionType {
    const val MUTE = VideoEvent.ActionVideoEvent.TYPE_MUTED
    const val UNMUTE = VideoEvent.ActionVideoEvent.TYPE_UN_MUTED
    const val RESUME = VideoEvent.ActionVideoEvent.TYPE_RESUMED
    const val PAUSE = VideoEvent.ActionVideoEvent.TYPE_PAUSED
    const val SEEK_FORWARD = VideoEvent.ActionVideoEvent.TYPE_FORWARD_SKIP
    const val SEEK_BACKWARD = VideoEvent.ActionVideoEvent.TYPE_BACKWARD_SKIP
    const val PLAYBACK_SPEED = VideoEvent.ActionVideoEvent.TYPE_SPEED_CHANGED
}

object ScreenEventType {
    const val PAUSE = 1
    const val SPEED_MENU_OPEN = 2
}
