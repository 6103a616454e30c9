/*
 * Turns a flow of deeplink strings into successful DeferredData results. DeeplinkFlow routes
 * collection through DeeplinkCollector, which pairs each string with the deeplink timestamp held
 * in analytics preferences.
 */
package app.repo

import app.factory2.DeferredData
import app.network.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeeplinkFlow(
    private val upstream: Flow<String>,
    private val analyticsHolder: AnalyticsHolder,
) : Flow<Result.Success<DeferredData>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<DeferredData>>) {
        upstream.collect(DeeplinkCollector(collector, analyticsHolder))
    }
}

class DeeplinkCollector(
    private val collector: FlowCollector<Result.Success<DeferredData>>,
    private val analyticsHolder: AnalyticsHolder,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Read anew on every emitted value, so each deeplink carries the timestamp stored at that
        // moment.
        val timestamp = analyticsHolder.analyticsLocalDataSource.googleAnalyticsPreference.get().timestamp
        collector.emit(Result.Success(DeferredData(deeplink = value, timeStamp = timestamp)))
    }
}
