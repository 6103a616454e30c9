/*
 * Fetches a fallback branch URL for a referral code over the network and returns the response
 * unchanged. fetchFromNetwork wraps refereralCode in a ReferralGetBranchUrlFallbackRequestDTO and
 * calls the API reached through the repository's referralRemoteDataSource. processResponse passes
 * the result straight through and stores nothing.
 */
package app.referral.repository

import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralGetBranchUrlFallbackRequestDTO
import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralGetBranchUrlFallbackResponseDTO
import network.datasources.NetworkOnlyResource

class ReferralBranchUrlFallbackResource(
    private val repository: ReferralRepository,
    private val refereralCode: String
) : NetworkOnlyResource<ReferralGetBranchUrlFallbackResponseDTO, ReferralGetBranchUrlFallbackResponseDTO>() {
    override suspend fun processResponse(response: ReferralGetBranchUrlFallbackResponseDTO): ReferralGetBranchUrlFallbackResponseDTO {
        return response
    }

    override suspend fun fetchFromNetwork() = repository.referralRemoteDataSource.referralApi.getBranchUrlFallback(
        ReferralGetBranchUrlFallbackRequestDTO(
            refereralCode
        )
    )
}
