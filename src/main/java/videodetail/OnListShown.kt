/*
 * Sets the view model's isLoading value to false when invoked.
 */
package videodetail

class OnListShown(private val viewModel: VideoDetailViewModel) {
    operator fun invoke() {
        viewModel.isLoading.value = false
    }
}
