/*
 * Builds a flow of subscription status results that combines a remote status call with the locally
 * stored status and config, using a NetworkBoundResource subclass created for each call. The inner
 * resource reads the outer repository's data sources and telemetry options, which is why it is an
 * inner class. Every request and response is logged with the caller's request source. Local reads
 * combine two DAO flows, and network results are converted and then saved part by part.
 */
package app.subscription

import app.di.service.TrackingDefaults
import app.network.result.Result
import app.subscription.api.SubscriptionRepository
import com.valbeto.libraries.subscriptioncommons.data.remote.SubscriptionStatusDTO
import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import network.datasources.NetworkBoundResource
import subscription.SubscriptionCommonLocalDataSource as SubscriptionLocalDataSource
import tracking.TrackingFacade

class SubscriptionCommonRepository(
  val subscriptionCommonRemoteDataSource: SubscriptionRepository,
  val subscriptionCommonLocalDataSource: SubscriptionLocalDataSource,
  val subscriptionNonScreenTelemetry: TrackingDefaults,
) {
  val localDataSource get() = subscriptionCommonLocalDataSource

  fun fetchSubscriptionStatus(
    requestSource: String,
  ): Flow<Result<SubscriptionData>> {
    // A new resource per call keeps each caller's requestSource tied to its own tracking events.
    return SubscriptionStatusResource(requestSource).asFlow()
  }

  private inner class SubscriptionStatusResource(
    private val requestSource: String,
  ) : NetworkBoundResource<
    SubscriptionStatusDTO,
    SubscriptionData,
  >() {
    override suspend fun processResponse(
      response: SubscriptionStatusDTO,
    ): SubscriptionData {
      val status = response.subsData.subscriptionStatus
      val type = response.subsData.subscriptionType
      val expiryDate = response.subsData.expiryDate
      val timeStamp = System.currentTimeMillis()
      // Logs the raw status, type and expiry from the DTO, along with the local receipt time,
      // before conversion.
      TrackingFacade.trackEvent(
        "Tech Log",
        mapOf(
          "Tech Event Name" to "subscriptionstatusresponse",
          "Tech Property 1" to requestSource,
          "Tech Property 2" to status,
          "Tech Property 3" to type,
          "Tech Property 4" to expiryDate,
          "Tech Property 5" to timeStamp,
        ),
        subscriptionNonScreenTelemetry.options,
      )
      return response.toSubscriptionData()
    }

    override fun loadFromDb(): Flow<SubscriptionData?> {
      val subscriptionStatusFlow = subscriptionCommonLocalDataSource.subscriptionStatusDao.observeSubscriptionStatus()
      val subscriptionConfigFlow = subscriptionCommonLocalDataSource.subscriptionConfigDao.observeSubscriptionConfig()

      // combine waits until both DAO flows have emitted once, then emits again with the latest
      // pair whenever either one changes.
      return combine(
        subscriptionStatusFlow,
        subscriptionConfigFlow,
      ) { status, config ->
        SubscriptionData(status, config)
      }
    }

    override suspend fun fetchFromNetwork(): SubscriptionStatusDTO {
      // Membership status currently stored locally, "NA" when none is stored
      val status = getMembershipStatus() ?: "NA"
      val timestamp = System.currentTimeMillis()
      TrackingFacade.trackEvent(
        "Tech Log",
        mapOf(
          "Tech Event Name" to "subscriptionstatusrequest",
          "Tech Property 1" to requestSource,
          "Tech Property 2" to status,
          "Tech Property 3" to timestamp,
        ),
        subscriptionNonScreenTelemetry.options,
      )
      // Tracking runs before the call, so a request event is logged even when the API call throws.
      return subscriptionCommonRemoteDataSource.subscriptionApi.getSubscriptionStatus()
    }

    override suspend fun saveCallResult(item: SubscriptionData) {
      // Each part is saved only when present, so a null config or status leaves the stored row
      // untouched.
      item.subscriptionConfigEntity?.let {
        subscriptionCommonLocalDataSource.saveSubscriptionConfig(it)
      }
      item.subscriptionStatusEntity?.let {
        subscriptionCommonLocalDataSource.saveSubscriptionStatus(it)
      }
    }

    override fun shouldEmitFromDbOnNetworkSuccessOnly(): Boolean {
      return true
    }

    /**
     * Answers true whatever the cached data is, including null.
     */
    override suspend fun shouldFetch(data: SubscriptionData?): Boolean {
      return true
    }
  }

  /**
   * Reads the stored status once, and is null when the DAO returns no row.
   */
  suspend fun getMembershipStatus(): String? =
    subscriptionCommonLocalDataSource.subscriptionStatusDao.getSubscriptionStatus()?.subscriptionStatus

  suspend fun getSubscriptionStatus(): String? = getMembershipStatus()
}
