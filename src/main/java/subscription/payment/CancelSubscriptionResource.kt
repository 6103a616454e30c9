/*
 * Sends a cancel-subscription request and maps the reply into a CancelSubscription, converting
 * each CTA through CtaMapper and any status payload through SubscriptionMappers. Before returning,
 * it writes the mapped status and config entities to the local subscription store, so stored state
 * follows the cancellation reply rather than waiting for a later refresh.
 */
package subscription.payment

import app.subscription.SubscriptionMappers
import com.valbeto.features.subscription.data.dataSource.remote.CancelSubscription
import com.valbeto.features.subscription.data.dataSource.remote.CancelSubscriptionResponseDTO
import network.datasources.NetworkOnlyResource

class CancelSubscriptionResource(
  private val repository: SubscriptionDataRepository,
) : NetworkOnlyResource<CancelSubscriptionResponseDTO, CancelSubscription>() {

  override suspend fun fetchFromNetwork(): CancelSubscriptionResponseDTO {
    return repository.subscriptionRemoteDataSource.api.cancelSubscription(Unit)
  }

  override suspend fun processResponse(
    dto: CancelSubscriptionResponseDTO,
  ): CancelSubscription {
    val cta = dto.cta.map { ctaDto -> CtaMapper.toCtaData(ctaDto) }
    // A null subsStatus leaves subsStatusData null, so neither save below runs.
    val subsStatusData = dto.subsStatus?.let { SubscriptionMappers.toSubscriptionData(it) }
    val cancelSubscriptionData =
      CancelSubscription(
        success = dto.success,
        message = dto.message,
        header = dto.header,
        detailHeader = dto.detailHeader,
        cta = cta,
        subsStatusData = subsStatusData,
      )
    // Status and config are saved independently; a null one is skipped and the stored value stays
    // unchanged.
    cancelSubscriptionData.subsStatusData?.subscriptionStatusEntity
      ?.let { subscriptionStatus ->
        repository.subscriptionCommonLocalDataSource.saveSubscriptionStatus(subscriptionStatus)
      }
    cancelSubscriptionData.subsStatusData?.subscriptionConfigEntity?.let { subscriptionConfig ->
      repository.subscriptionCommonLocalDataSource.saveSubscriptionConfig(subscriptionConfig)
    }
    return cancelSubscriptionData
  }
}
