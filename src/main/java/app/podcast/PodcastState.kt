/*
 * Sealed set of podcast UI states, so a when over them can be exhaustive; LockPodcast bundles the
 * episode with prompt data and a lock type, while PlayPodcast carries only the episode.
 */
package app.podcast

import app.subscription.VideoPromptData
import app.podcast.model.PodcastEpisode

sealed class PodcastState {
    object Idle : PodcastState()
    data class Progress(val progress: Float): PodcastState()
    data class Playing(val isPlaying: Boolean): PodcastState()
    data class CheckSubLoader(val loading: Boolean): PodcastState()
    data class LockPodcast(val podcastData: PodcastEpisode, val prompt: VideoPromptData, val articleLockType: String) : PodcastState()
    data class PlayPodcast(val podcastData: PodcastEpisode): PodcastState()
    object Done : PodcastState()
}
