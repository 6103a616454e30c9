/*
 * Requests subscription offer plans for an offer code and optional region, then copies the reply
 * field by field into SubscriptionOfferData. Each plan becomes an OfferPlan with its payment
 * methods turned into PaymentMethodData, and the top-level CTAs go through CtaMapper. Unlike the
 * cancel flow, nothing here is written to local storage.
 */
package subscription.payment

import com.valbeto.features.subscription.data.dataSource.remote.SubscriptionOfferDataDTO
import com.valbeto.features.subscription.data.repository.OfferPlan
import com.valbeto.features.subscription.data.repository.PaymentMethodData
import com.valbeto.features.subscription.data.repository.SubscriptionOfferData
import network.datasources.NetworkOnlyResource

class OfferPlansResource(
  private val repository: SubscriptionDataRepository,
  private val offerCode: String?,
  private val region: String?,
) : NetworkOnlyResource<SubscriptionOfferDataDTO, SubscriptionOfferData>() {

  override suspend fun fetchFromNetwork(): SubscriptionOfferDataDTO {
    // Spaces are removed and letters lowercased before sending, so "North East" becomes
    // "northeast"; lowercase() ignores the device locale, and a null region stays null.
    val formattedRegion = region?.replace(" ", "")?.lowercase()
    return repository.subscriptionRemoteDataSource.api.getOffers(offerCode, formattedRegion)
  }

  /**
   * Nullable lists stay null rather than becoming empty: a plan without paymentMethods gets null,
   * and a missing top-level cta gives null. packageOfferSubText is carried into promoSubText.
   */
  override suspend fun processResponse(
    dto: SubscriptionOfferDataDTO,
  ): SubscriptionOfferData {
    // Convert SubscriptionOfferDataDTO to SubscriptionOfferData
    return SubscriptionOfferData(
      plans =
        dto.plans.map { planDto ->
          OfferPlan(
            id = planDto.id,
            discountId = planDto.discountId,
            durationText = planDto.durationText,
            finalPrice = planDto.finalPrice,
            stickerPrice = planDto.stickerPrice,
            planSubText = planDto.planSubText,
            discountText = planDto.discountText,
            cta = planDto.cta,
            paymentMethods =
              planDto.paymentMethods?.map { payDto ->
                PaymentMethodData(
                  methodType = payDto.methodType,
                  methodName = payDto.methodName,
                  recurring = payDto.recurring,
                  displayText = payDto.displayText,
                )
              },
          )
        },
      offerImageUrl = dto.offerImageUrl,
      packageId = dto.packageId,
      packageOfferText = dto.packageOfferText,
      packageOfferSubText = dto.packageOfferSubText,
      cta = dto.cta?.map { CtaMapper.toCtaData(it) },
    )
  }
}
