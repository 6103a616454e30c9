/*
 * Reads the data-policy visibility once and posts it to termsVisible.
 */
package profile.ui

import app.update.ResultUnwrapper

/**
 * Single-responsibility companion that fetches terms-visible state.
 *
 * Internal state mutations are dispatched back
 * onto [viewModel] via the public [ProfileViewModel.termsVisible] field.
 */
internal class FetchDataPolicyVisibleState(
    private val viewModel: ProfileViewModel,
) {
    suspend fun fetch() {
        // A failed or null result becomes false, so a value is always posted.
        val termsVisible = ResultUnwrapper.unwrapOrNull(viewModel.showGdprDataPolicyUseCase.invoke(Unit)) ?: false
        viewModel.mutableTermsVisibleState.postValue(termsVisible)
    }
}
