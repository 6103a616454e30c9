/*
 * Suspends while the view model's bookmark read-state use case runs with true.
 */
package bookmark.ui

internal class RefreshCoroutine(private val viewModel: BookmarkViewModel) {
    suspend operator fun invoke() {
        viewModel.updateBookmarkReadStateUseCase(true)
    }
}
