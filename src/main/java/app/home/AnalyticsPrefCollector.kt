/*
 * For each successful non-null DeferredData emission, publishes it as a banner Event and records a
 * Tech Log analytics event carrying its deeplink and timestamp; failures and nulls are ignored.
 */
package app.home

import tracking.TrackingFacade as AnalyticsTracker
import event.Event
import app.factory2.DeferredData
import app.network.result.Result
import app.update.successDataOrNull
import kotlinx.coroutines.flow.FlowCollector

class AnalyticsPrefCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Result<DeferredData?>> {
    override suspend fun emit(result: Result<DeferredData?>) {
        result.successDataOrNull()?.also { data ->
            viewModel.mutableDeferredData.value = Event(data)
            // The config is read on every emission, so a changed logConfig applies to the next
            // event.
            val config = viewModel.homeScreenTelemetry.logConfig
            AnalyticsTracker.trackEvent(
                "Tech Log",
                mapOf(
                    "Tech Event Name" to "googleDeferredParam",
                    "Tech Property 1" to data.deeplink,
                    "Tech Property 2" to data.timeStamp
                ),
                config
            )
        }
    }
}
