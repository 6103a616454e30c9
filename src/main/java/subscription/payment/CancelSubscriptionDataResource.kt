/*
 * Fetches cancellation data from the subscription API and maps it into CancelSubscriptionData,
 * passing the cancel pointers through and converting each CTA with CtaMapper; nothing is stored
 * locally.
 */
package subscription.payment

import com.valbeto.features.subscription.data.dataSource.remote.CancelSubscriptionData
import com.valbeto.features.subscription.data.dataSource.remote.CancelSubscriptionDataResponseDTO
import network.datasources.NetworkOnlyResource

class CancelSubscriptionDataResource(
  private val repository: SubscriptionDataRepository,
) : NetworkOnlyResource<CancelSubscriptionDataResponseDTO, CancelSubscriptionData>() {

  override suspend fun fetchFromNetwork(): CancelSubscriptionDataResponseDTO {
    return repository.subscriptionRemoteDataSource.api.getCancelData()
  }

  override suspend fun processResponse(
    dto: CancelSubscriptionDataResponseDTO,
  ): CancelSubscriptionData {
    // The pointers list is reused as received; only the CTAs are converted.
    return CancelSubscriptionData(
      cancelPointers = dto.cancelPointers,
      cta = dto.cta.map { ctaData -> CtaMapper.toCtaData(ctaData) },
    )
  }
}
