/*
 * Reads once whether the post-job NEW tag should be visible and posts that to
 * postJobNewTagVisible.
 */
package profile.ui

import app.update.ResultUnwrapper

/**
 * Single-responsibility companion that fetches whether the "post job" NEW tag
 * should be visible on the Profile screen.
 *
 * Internal state mutations are dispatched back onto [viewModel] via the
 * public [ProfileViewModel.postJobNewTagVisible] field.
 */
internal class FetchPostJobNewTagVisibleState(
    private val viewModel: ProfileViewModel,
) {
    suspend fun fetch() {
        // Unlike the data-policy fetch, a null result posts nothing here, so the field keeps its
        // previous value.
        ResultUnwrapper.unwrapOrNull(viewModel.getPostJobNewTagVisibleStateUseCase.invoke(Unit))?.let { isVisible ->
            viewModel.mutablePostJobNewTagVisibleState.postValue(isVisible)
        }
    }
}
