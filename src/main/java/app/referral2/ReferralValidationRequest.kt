/*
 * Runs one referral validation pass by fetching the stored data and validating its branch link.
 */
package app.referral2

import app.update.unwrapOrNull

/**
 * Validates the referral branch link, if there is one, and collects the result.
 */
public class ReferralValidationRequest(viewModel: ReferralLoginControllerViewModel) {
    private val viewModel: ReferralLoginControllerViewModel = viewModel

    public suspend fun run() {
        val data = viewModel.getReferralValidationDataUseCase.invoke(Unit).unwrapOrNull()
        if (data != null) {
            val branchLink = data.branchLink
            if (!branchLink.isNullOrBlank()) {
                // Skipped when the fetch fails or the link is null or blank. Otherwise collect
                // suspends run until the flow completes, and each result goes to a new
                // ReferralValidationCollector.
                viewModel.referralRewardsValidationUseCase.invoke(branchLink)
                    .collect(ReferralValidationCollector(viewModel))
            }
        }
    }
}
