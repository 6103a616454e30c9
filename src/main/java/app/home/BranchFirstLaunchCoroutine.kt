/*
 * Runs the referring parameters from a Branch session callback through the deferred deeplink use
 * case and, on success, publishes the resulting deferred data as a one-shot Event on the view
 * model's redirect LiveData.
 */
package app.home

import app.deeplink.BranchSdkHelper
import event.Event
import app.factory2.DeferredData2
import bottomsheet.BottomSheetSession
import app.update.successDataOrNull
import io.branch.referral.BranchError
import org.json.JSONObject
import timber.log.Timber

internal suspend fun branchFirstLaunchCoroutine(
    viewModel: HomeViewModel,
    branchData: JSONObject,
    sessionInfo: BranchError?,
    isBranchFirstCallback: Boolean
) {
    val result = viewModel.deferredDeeplinkHandleUseCase(
        BranchSdkHelper.ReferringParamsResult(branchData, sessionInfo, isBranchFirstCallback)
    )
    // A failed or null result publishes nothing and logs nothing.
    result.successDataOrNull()?.let { deferredData ->
        if (Timber.treeCount > 0) {
            Timber.log(
                2,
                null as Throwable?,
                "onBranchInitFinished:: response isBranchFirstCallback: Global:${viewModel.autoStartTriggered}"
            )
        }
        when (deferredData) {
            is DeferredData2.DeferredFallbackReferralBottomSheetJsonData -> {
                // Fallback referral data redirects only when BottomSheetSession.markShownOnce
                // returns true for this key; every other deferred type, in the else branch,
                // redirects unconditionally.
                if (BottomSheetSession.markShownOnce("ReferralBottomSheet-1")) {
                    viewModel.mutableDeeplinkEvent.value = Event(deferredData)
                }
            }

            else -> {
                viewModel.mutableDeeplinkEvent.value = Event(deferredData)
            }
        }
    }
}
