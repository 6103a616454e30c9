/*
 * A video component's length, in seconds, as the article header shows it: m:ss, or h:mm:ss past an
 * hour; null when the video has no length.
 */
package videoutils

import com.valbeto.libraries.uicomponents.models.VideoUiComponent

fun formatDuration(video: VideoUiComponent): String? {
    val duration = video.duration?.takeIf { it > 0 } ?: return null
    val hours = duration / 3600
    val minutes = duration / 60 % 60
    val seconds = duration % 60
    return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
}
