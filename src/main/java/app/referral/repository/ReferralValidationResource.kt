/*
 * Checks a referral code with the server and records whether the install came through a valid
 * link. fetchFromNetwork sends the msisdn from the login local data source together with the code.
 * processResponse copies result.status into the onboarding preferences before returning the
 * response.
 */
package app.referral.repository

import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralValidationRequestDTO
import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralValidationResponseDTO
import network.datasources.NetworkOnlyResource

class ReferralValidationResource(
    private val repository: ReferralRepository,
    private val referralCode: String
) : NetworkOnlyResource<ReferralValidationResponseDTO, ReferralValidationResponseDTO>(){
    override suspend fun processResponse(response: ReferralValidationResponseDTO): ReferralValidationResponseDTO {
        // A null status writes nothing, so the preference keeps whatever value an earlier check
        // stored.
        response.result.status?.let {
            repository.onboardLocalDataSource.onboardingPreferences.get().referralInstallViaValidLink = it.toString()
        }
        return response
    }

    override suspend fun fetchFromNetwork() =
        repository.referralRemoteDataSource.referralApi.getCheckReferralValidation(
            repository.loginLocalDataSource.getMsisdn(), ReferralValidationRequestDTO(
                referralCode
            )
        )
}
