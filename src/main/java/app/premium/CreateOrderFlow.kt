/*
 * Intercepts each result of an order-creation flow, runs trial telemetry on successful payloads,
 * and forwards every result downstream. CreateOrderFlow creates a fresh CreateOrderCollector on
 * every collect, and that collector decides for each item whether to call the owner's telemetry
 * before emitting it.
 */
package app.premium

import app.network.result.Result
import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderRequestDTO
import com.valbeto.libraries.subscriptioncommons.data.repository.CreateOrderData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the repository flow and reports a started trial to the subscription telemetry
 * when a TRIAL order result carries an expiry date.
 */
class CreateOrderFlow(
  private val upstream: Flow<Result<CreateOrderData>>,
  private val request: CreateOrderRequestDTO,
  private val owner: CreateOrderUsecase,
) : Flow<Result<CreateOrderData>> {

  /**
   * Each collection collects upstream again, so the wrapper adds no caching or sharing of its own.
   */
  override suspend fun collect(collector: FlowCollector<Result<CreateOrderData>>) {
    upstream.collect(CreateOrderCollector(collector, request, owner))
  }

  private class CreateOrderCollector(
    private val collector: FlowCollector<Result<CreateOrderData>>,
    private val request: CreateOrderRequestDTO,
    private val owner: CreateOrderUsecase,
  ) : FlowCollector<Result<CreateOrderData>> {
    override suspend fun emit(value: Result<CreateOrderData>) {
      when (value) {
        is Result.Success -> {
          val data = value.data
          // Telemetry fires only for TRIAL requests whose result has a non-null expiry date, and
          // it runs before the downstream emit. An upstream SuccessAndLoading followed by a
          // Success that both carry a date report twice.
          if (request.subscriptionType == "TRIAL") {
            data.subsStatus?.subsData?.expiryDate?.let {
              owner.subscriptionTelemetry.trackTrialStarted(it)
            }
          }
          collector.emit(Result.Success(data))
        }
        is Result.SuccessAndLoading -> {
          val data = value.data
          if (request.subscriptionType == "TRIAL") {
            data.subsStatus?.subsData?.expiryDate?.let {
              owner.subscriptionTelemetry.trackTrialStarted(it)
            }
          }
          collector.emit(Result.SuccessAndLoading(data))
        }
        is Result.Error -> collector.emit(value)
        is Result.Loading -> collector.emit(value)
      }
    }
  }
}
