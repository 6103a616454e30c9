/*
 * Wraps every FtueStep from the upstream flow in Result.Success, one for one and in order.
 * Upstream exceptions are not caught here and reach whoever collects.
 */
package app.epaper.domain

import app.epaper.imagedownload.FtueStep
import app.network.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FtueStateFlow(
    private val upstream: Flow<FtueStep>,
) : Flow<Result.Success<FtueStep>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<FtueStep>>) {
        upstream.collect(FtueStateCollector(collector))
    }

    private class FtueStateCollector(
        private val collector: FlowCollector<Result.Success<FtueStep>>,
    ) : FlowCollector<FtueStep> {
        override suspend fun emit(value: FtueStep) {
            collector.emit(Result.Success(value))
        }
    }
}
