/*
 * Runs the view model's markScrollFtueUseCase with Unit as its argument.
 */
package videodetail

class MarkVideoScrollFtueVisible(private val viewModel: VideoDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.markScrollFtueUseCase(Unit)
    }
}
