/*
 * Reacts to onboarding-complete emissions: only a success carrying true marks auto start as
 * triggered and copies the current notification permission event into the consent LiveData, while
 * false, null or failed results do nothing.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.logging.DividerItem2
import app.network.result.Result
import app.update.successDataOrNull
import kotlinx.coroutines.flow.FlowCollector

class BranchOpenableCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Result<Boolean?>> {
    override suspend fun emit(result: Result<Boolean?>) {
        if (result.successDataOrNull() == true) {
            if (DividerItem2.level() > 0) {
                DividerItem2.log(
                    2,
                    null,
                    "successDataOrNull _deferredLiveData::  ${viewModel.mutableBannerEvent.value}"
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
