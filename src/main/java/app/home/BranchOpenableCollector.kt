/*
 * Reacts to onboarding-complete emissions: only a success carrying true marks auto start as
 * triggered and copies the current notification permission event into the consent LiveData, while
 * false, null or failed results do nothing.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.network.result.Result
import app.update.successDataOrNull
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class BranchOpenableCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Result<Boolean?>> {
    override suspend fun emit(result: Result<Boolean?>) {
        if (result.successDataOrNull() == true) {
            if (Timber.treeCount > 0) {
                Timber.log(
                    2,
                    null as Throwable?,
                    "successDataOrNull _deferredLiveData::  ${viewModel.mutableDeferredData.value}"
                )
            }
            // The consent LiveData is cast to MutableLiveData<Any?> so the permission event's
            // value can be written into it directly.
            viewModel.autoStartTriggered.set(true)
            (viewModel.mutableConsentEvent as MutableLiveData<Any?>).value =
                viewModel.notificationPermissionEvent.value
        }
    }
}
