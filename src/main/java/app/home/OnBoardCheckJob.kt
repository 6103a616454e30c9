/*
 * Runs the onboarding check at home start and posts its outcome through mutableLoginRequired. When
 * onboarding does not open, it starts coroutines in viewModelScope: one follows
 * isNonIndianCountryUseCase and, on a true success, asks whether to post a GDPR consent event; on
 * API 33 and later another runs the notification permission prompt. invoke returns without waiting
 * for either.
 */
package app.home

import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.network.result.Result
import app.update.unwrap
import event.Event
import kotlinx.coroutines.launch
import timber.log.Timber

class OnBoardCheckJob(private val viewModel: HomeViewModel) {
    suspend fun invoke() {
        // True opens onboarding (OnBoardLaunchUsecase). A null unwrap counts as onboarded, which
        // sends the flow into the consent and permission checks.
        val didOnBoard =
            viewModel.onBoardLaunchUsecase(
                Unit,
            ).unwrap() == true
        viewModel.mutableLoginRequired.value = Event(didOnBoard)
        if (!didOnBoard) {
            viewModel.viewModelScope.launch {
                viewModel.isNonIndianCountryUseCase(Unit)
                    .collect { result ->
                        if (result is Result.Success && result.data) {
                            // Each matching emission launches its own check, so several true
                            // emissions can post several consent events.
                            viewModel.viewModelScope.launch {
                                val shouldShow =
                                    viewModel.showGdprConsentDialogUseCase(Unit)
                                        .unwrap<Boolean>()
                                if (shouldShow != null && shouldShow) {
                                    if (Timber.treeCount > 0) {
                                        Timber.log(Log.VERBOSE, null as Throwable?, "HOME RESULT : show gdpr consent dialog")
                                    }
                                    viewModel.mutableGdprConsent.value =
                                        Event(shouldShow)
                                }
                            }
                        }
                    }
            }

            // The runtime notification permission exists only from API 33, so older devices skip
            // the prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                viewModel.viewModelScope.launch {
                    viewModel.checkAndOpenNotificationPermissionPrompt()
                }
            }
        }
    }
}
