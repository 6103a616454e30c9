/*
 * Listens to the bookmark-read-state stream and copies each Boolean that unwraps successfully into
 * isLoggedInState. Emissions that unwrap to null leave it untouched.
 */
package profile.ui

import kotlinx.coroutines.flow.FlowCollector
import app.network.result.Result
import app.update.ResultUnwrapper

/**
 * Single-responsibility companion for fetching bookmark-read state from the
 * [ProfileViewModel.bookmarkReadState] stream.
 *
 * Internal state mutations are dispatched back onto [viewModel] via the public mutable-flow field.
 */
internal class FetchBookmarkReadState(
    private val viewModel: ProfileViewModel,
) {
    suspend fun fetch() {
        // Suspends for as long as the flow keeps emitting, so fetch returns only when the stream
        // completes or the calling coroutine is cancelled.
        viewModel.fetchBookmarkReadStatusUseCase.invoke(Unit).collect(BookmarkReadStateCollector(viewModel))
    }

    private class BookmarkReadStateCollector(
        private val viewModel: ProfileViewModel,
    ) : FlowCollector<Result<Boolean>> {
        override suspend fun emit(value: Result<Boolean>) {
            ResultUnwrapper.unwrapOrNull(value)?.let { isLoggedIn ->
                viewModel.loggedInFlag.value = isLoggedIn
            }
        }
    }
}
