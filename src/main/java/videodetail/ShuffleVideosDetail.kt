/*
 * Runs the view model's shuffleVideoDetailUseCase with Unit, since it takes no input.
 */
package videodetail

/**
 * Triggers shuffling of the video details.
 */
class ShuffleVideosDetail(private val viewModel: VideoDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.shuffleVideoDetailUseCase(Unit)
    }
}
