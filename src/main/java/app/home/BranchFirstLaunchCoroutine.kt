/*
 * Runs the referring parameters from a Branch session callback through the deferred deeplink use
 * case and, on success, publishes the resulting deferred data as a one-shot Event on the view
 * model's redirect LiveData.
 */
package app.home

import app.branch.BranchInitInfo
import app.deeplink.BranchSdkHelper
import event.Event
import app.factory2.DeferredData2
import app.logging.DividerItem2
import bottomsheet.BottomSheetSession
import app.update.successDataOrNull
import org.json.JSONObject

internal suspend fun branchFirstLaunchCoroutine(
    viewModel: HomeViewModel,
    branchData: JSONObject,
    sessionInfo: BranchInitInfo,
    isBranchFirstCallback: Boolean
) {
    val result = viewModel.deferredDeeplinkHandleUseCase(
        BranchSdkHelper.ReferringParamsResult(branchData, sessionInfo, isBranchFirstCallback)
    )
    // A failed or null result publishes nothing and logs nothing.
    result.successDataOrNull()?.let { deferredData ->
        if (DividerItem2.level() > 0) {
            DividerItem2.log(
                2,
                null,
                "onBranchInitFinished:: response isBranchFirstCallback: Global:${viewModel.initialized}"
            )
        }
        when (deferredData) {
            is DeferredData2.DeferredFallbackReferralJsonData -> {
                // Fallback referral data redirects only when BottomSheetSession.markShownOnce
                // returns true for this key; every other deferred type, in the else branch,
                // redirects unconditionally.
                if (BottomSheetSession.markShownOnce("ReferralBottomSheet-1")) {
                    viewModel.mutableRedirect.value = Event(deferredData)
                }
            }

            else -> {
                viewModel.mutableRedirect.value = Event(deferredData)
            }
        }
    }
}
