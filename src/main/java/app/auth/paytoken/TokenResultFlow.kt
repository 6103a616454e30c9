/*
 * Filters a subscription result flow so that collectors see only Success and Error values and any
 * other Result kind is dropped. collect wraps the downstream collector in ResultFilter and hands
 * it to the upstream, so each emission is filtered as it arrives, with no buffering.
 */
package app.auth.paytoken

import app.network.result.Result
import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TokenResultFlow(
    private val upstream: Flow<Result<SubscriptionData>>,
) : Flow<Result<SubscriptionData>> {
    override suspend fun collect(collector: FlowCollector<Result<SubscriptionData>>) =
        upstream.collect(ResultFilter(collector))

    // Passes on only Success and Error results.
    private class ResultFilter(
        private val collector: FlowCollector<Result<SubscriptionData>>,
    ) : FlowCollector<Result<SubscriptionData>> {
        override suspend fun emit(value: Result<SubscriptionData>) {
            if (value is Result.Success || value is Result.Error) {
                collector.emit(value)
            }
        }
    }
}
