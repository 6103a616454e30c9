/*
 * Fetches a fallback referral URL from the referral repository, keyed by the device's advertising
 * id. It turns the network Result into either a plain return value or an exception.
 */
package app.providers

import app.domain.usecase.SuspendUseCase
import app.network.result.Result
import app.referral.repository.ReferralBranchUrlFallbackResource as ReferralGetBranchUrlFallbackResource
import app.referral.repository.ReferralRepository
import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralGetBranchUrlFallbackResponseDTO
import deviceinfo.DeviceInfoDataSource
import kotlinx.coroutines.CoroutineDispatcher
import network.datasources.asSuspended

class ReferralGetBranchUrlFallbackUseCase(
    private val referralRepository: ReferralRepository,
    dispatcher: CoroutineDispatcher,
    private val deviceInfoDataSource: DeviceInfoDataSource,
) : SuspendUseCase<Unit, ReferralGetBranchUrlFallbackResponseDTO>(dispatcher) {

    override suspend fun execute(input: Unit): ReferralGetBranchUrlFallbackResponseDTO {
        // A missing advertising id is sent as an empty string rather than skipping the request.
        val advertisingId = deviceInfoDataSource.getAdvertisingId() ?: ""
        // Error rethrows the wrapped exception, and any other Result subtype becomes an
        // IllegalStateException, so callers only ever receive Success data.
        return when (val value = ReferralGetBranchUrlFallbackResource(referralRepository, advertisingId).asSuspended()) {
            is Result.Success -> value.data
            is Result.Error -> throw value.exception
            else -> throw IllegalStateException("invalid result type $value in suspend use case")
        }
    }
}
