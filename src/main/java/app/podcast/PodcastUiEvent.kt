/*
 * Lists the actions the podcast screen sends to PodcastFullViewModel.onUIEvent. Only
 * UpdateProgress carries a value, a progress used as the seek target.
 */
package app.podcast

sealed class PodcastUiEvent {
    object PlayClick : PodcastUiEvent()
    object PauseClick : PodcastUiEvent()
    object SeekClick : PodcastUiEvent()
    object StopClick : PodcastUiEvent()
    data class UpdateProgress(
        val newProgress: Float
    ) : PodcastUiEvent()
}
