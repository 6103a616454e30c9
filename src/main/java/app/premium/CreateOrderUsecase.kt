/*
 * Builds the order-creation flow for one request by pairing a CreateOrderRepository with
 * CreateOrderFlow, which uses this use case as its telemetry owner.
 */
package app.premium

import app.di.service.SubscriptionTracker
import app.domain.usecase.FlowUseCase
import app.network.result.Result
import app.subscription.CreateOrderRepository
import app.subscription.SubscriptionCommonRepository
import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderRequestDTO
import com.valbeto.libraries.subscriptioncommons.data.repository.CreateOrderData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class CreateOrderUsecase(
  val subscriptionCommonRepository: SubscriptionCommonRepository,
  val subscriptionTelemetry: SubscriptionTracker,
  dispatcher: CoroutineDispatcher,
) : FlowUseCase<CreateOrderRequestDTO, CreateOrderData>(dispatcher) {
  /**
   * A new repository is built on each call with the parameters. Passing this lets CreateOrderFlow
   * reach subscriptionTelemetry, which is why that field is public.
   */
  override fun execute(parameters: CreateOrderRequestDTO): Flow<Result<CreateOrderData>> {
    return CreateOrderFlow(CreateOrderRepository(subscriptionCommonRepository, parameters).asFlow(), parameters, this)
  }
}
