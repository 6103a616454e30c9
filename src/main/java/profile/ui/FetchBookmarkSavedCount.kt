/*
 * Chains three sources in order. Each login-state emission triggers a fresh offset lookup, and
 * that offset starts a saved-count stream whose values go into savedItemCount. The nested
 * collectors share only the view model, which supplies the use cases and receives the result.
 */
package profile.ui

import kotlinx.coroutines.flow.FlowCollector
import app.network.result.Result
import app.update.ResultUnwrapper

/**
 * Single-responsibility companion for fetching saved item count.
 *
 * Cascade collection (login state -> offset -> count) stays intact
 * because the nested collectors live inside this companion.
 */
internal class FetchBookmarkSavedCount(
    private val viewModel: ProfileViewModel,
) {
    suspend fun fetch() {
        viewModel.getUserLoggedInStateFlowUseCase.invoke(Unit).collect(
            BookmarkSavedCountCollector(viewModel),
        )
    }

    private class BookmarkSavedCountCollector(
        private val viewModel: ProfileViewModel,
    ) : FlowCollector<Result<Boolean>> {
        override suspend fun emit(value: Result<Boolean>) {
            // Only an explicit false stops the cascade; a missing value goes on.
            if (ResultUnwrapper.unwrapOrNull(value) == false) return
            // The offset is read again on every login emission. If it unwraps to null, no count
            // stream starts for that emission.
            ResultUnwrapper.unwrapOrNull(viewModel.fetchBookmarkCountOffsetUseCase.invoke(Unit))
                ?.let { offset ->
                    viewModel.fetchSavedItemCountUseCase.invoke(offset).collect(
                        SavedCountValueCollector(viewModel),
                    )
                }
        }

        /**
         * The count stream is collected inside emit, so the next login emission is not handled
         * until this stream completes.
         */
        private class SavedCountValueCollector(
            private val viewModel: ProfileViewModel,
        ) : FlowCollector<Result<Int>> {
            override suspend fun emit(value: Result<Int>) {
                ResultUnwrapper.unwrapOrNull(value)?.let { count ->
                    viewModel.savedItemCount.value = count
                }
            }
        }
    }
}
