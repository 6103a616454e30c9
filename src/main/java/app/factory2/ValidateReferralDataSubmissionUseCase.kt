/*
 * Builds a fallback referral result from the referral link and the JSON params stored in
 * onboarding preferences, as long as the referral bottom sheet has not been shown. Each check
 * returns DeferredEmpty early, so a real result needs all three conditions.
 */
package app.factory2

import android.util.Log
import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import onboard.data.OnboardLocalDataSource
import org.json.JSONObject

class ValidateReferralDataSubmissionUseCase(
    private val onboardLocalDataSource: OnboardLocalDataSource,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, DeferredData2>(dispatcher) {
    override suspend fun execute(parameters: Unit): DeferredData2 {
        // 1. check if bottom sheet is shwon before then just return early no requiremnt of this
        val shown = onboardLocalDataSource
            .onboardingPreferences
            .get()
            .isBranchReferralBottomSheetShown
        if (shown) {
            return DeferredData2.DeferredEmpty
        }

        // 2. read the branch referral link, return early if not found

        val referralParams = onboardLocalDataSource.onboardingPreferences.get()
            .branchReferralLink.takeIf { !it.isNullOrBlank() } ?: return DeferredData2.DeferredEmpty
        // 3. then check if bransch referral JSON data available if otherwise early return
        val referralParamData = onboardLocalDataSource.onboardingPreferences.get()
            .branchReferralParam
            .takeIf { !it.isNullOrBlank() } ?: return DeferredData2.DeferredEmpty

        // The link appears only in this log line; the result carries just the parsed params.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "DataSubmissionUseCase:$referralParamData:$referralParams")
        }
        // Null or blank strings have already returned early, but non-blank text that is not valid
        // JSON makes JSONObject throw here.
        return DeferredData2.DeferredFallbackReferralBottomSheetJsonData(JSONObject(referralParamData))
    }

}
