/*
 * Wraps an upstream flow of deep-link resolution results so that each collection passes only
 * Success and Error results downstream. Filtering happens in DeepLinkUrlFilterCollector, freshly
 * on every collect.
 */
package app.core

import com.valbeto.libraries.deeplink.core.DeepLinkUrlResolutionData
import app.network.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeepLinkUrlFlow(
    val upstream: Flow<Result<DeepLinkUrlResolutionData>>,
) : Flow<Result<DeepLinkUrlResolutionData>> {
    override suspend fun collect(collector: FlowCollector<Result<DeepLinkUrlResolutionData>>) {
        upstream.collect(
            DeepLinkUrlFilterCollector(collector),
        )
    }
}
