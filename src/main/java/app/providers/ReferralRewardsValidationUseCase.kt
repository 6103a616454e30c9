/*
 * Connects the referral repository to ReferralValidationFlow. Each execution builds a validation
 * resource for the given string and returns a flow that maps its results.
 */
package app.providers

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import app.referral.repository.ReferralRepository
import app.referral.repository.ReferralValidationResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ReferralRewardsValidationUseCase(
    private val referralRepository: ReferralRepository,
    dispatcher: CoroutineDispatcher,
    val clearReferralValidationDataUseCase: ClearReferralValidationDataUseCase,
) : FlowUseCase<String, ReferralResponse>(dispatcher) {

    override fun execute(parameters: String): Flow<Result.Success<ReferralResponse>> {
        val upstream = ReferralValidationResource(referralRepository, parameters).asFlow()
        // Passing this lets the flow reach clearReferralValidationDataUseCase; the dispatcher only
        // goes to FlowUseCase.
        return ReferralValidationFlow(upstream, this)
    }
}
