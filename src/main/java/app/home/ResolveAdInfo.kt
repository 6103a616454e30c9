/*
 * Chains two view-model use cases, with the advertising result feeding the user-config update.
 */
package app.home

import app.update.ResultUnwrapper
import kotlinx.coroutines.flow.collect

/** Resolves the advertising ID info and updates the user config with it. */
class ResolveAdInfo(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        val adInfoResult = viewModel.resolveAdInfoUseCase(Unit)
        // When unwrap returns null, no config update runs.
        ResultUnwrapper.unwrap(adInfoResult)?.let { adInfo ->
            viewModel.updateUserConfigUseCase(adInfo).collect()
        }
    }
}
