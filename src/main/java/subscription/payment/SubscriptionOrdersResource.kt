/*
 * Fetches the user's subscription orders and copies each into an OrderData in response order; the
 * result is returned without any local saving.
 */
package subscription.payment

import com.valbeto.features.subscription.data.dataSource.remote.SubscriptionOrdersDataDTO
import network.datasources.NetworkOnlyResource

class SubscriptionOrdersResource(
  private val repository: SubscriptionDataRepository,
) : NetworkOnlyResource<SubscriptionOrdersDataDTO, SubscriptionOrdersData>() {

  override suspend fun fetchFromNetwork(): SubscriptionOrdersDataDTO {
    return repository.subscriptionRemoteDataSource.api.getOrders()
  }

  override suspend fun processResponse(
    dto: SubscriptionOrdersDataDTO,
  ): SubscriptionOrdersData {
    // An empty orders list yields empty orders here; amount is the only field allowed to be null.
    return SubscriptionOrdersData(
      orderData =
        dto.orders.map { order ->
          OrderData(
            subscriptionType = order.subscriptionType,
            orderId = order.orderId,
            status = order.status,
            amount = order.amount,
            orderDate = order.orderDate,
            validity = order.validity,
          )
        },
    )
  }
}
