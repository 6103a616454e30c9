/*
 * Retrofit endpoints for referral rewards: one validates a referral and sends msisdn as a header,
 * the other runs a fallback check. Both post a DTO body and suspend until the reply is parsed.
 */
package app.referral

import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralGetBranchUrlFallbackRequestDTO
import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralGetBranchUrlFallbackResponseDTO
import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralValidationRequestDTO
import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralValidationResponseDTO
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ReferralValidationApi {
    /**
     * Paths that start with a slash resolve against the base URL's host, and non-2xx replies throw
     * HttpException.
     */
    @POST("/api/1.0/reward/referral")
    suspend fun getCheckReferralValidation(
        @Header("msisdn") msisdn: String?,
        @Body request: ReferralValidationRequestDTO
    ): ReferralValidationResponseDTO

    @POST("/api/1.0/reward/referral/check")
    suspend fun getBranchUrlFallback(@Body request: ReferralGetBranchUrlFallbackRequestDTO): ReferralGetBranchUrlFallbackResponseDTO
}
