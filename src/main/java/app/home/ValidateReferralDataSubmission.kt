/*
 * Unwraps validateReferralDataSubmissionUseCase's result and wraps a qualifying value in an Event.
 */
package app.home

import app.factory2.DeferredData2
import app.update.ResultUnwrapper
import bottomsheet.BottomSheetSession
import event.Event

/**
 * Posts the fallback referral data as an event when the referral bottom sheet check passes.
 */
class ValidateReferralDataSubmission(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // The && short-circuits, so markShownOnce runs only for a DeferredFallbackReferralBottomSheetJsonData
        // value, and a false return from it suppresses posting.
        ResultUnwrapper.unwrap(viewModel.validateReferralDataSubmissionUseCase(Unit))?.let { sheet ->
            if (sheet is DeferredData2.DeferredFallbackReferralBottomSheetJsonData &&
                BottomSheetSession.markShownOnce("ReferralBottomSheet-2")
            ) {
                viewModel.mutableDeeplinkEvent.postValue(Event(sheet))
            }
        }
    }
}
