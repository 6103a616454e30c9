/*
 * Wraps a flow of FtueStep values so that each one reaches the downstream collector as
 * Result.Success, in the same order and with none dropped. Collecting it collects upstream once
 * through the private adapter collector, so upstream errors and completion pass straight through.
 */
package epaper.ftue

import app.network.result.Result
import epaper.viewmodel.FtueStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EpaperDataChangeFtueFlow(
    private val upstream: Flow<FtueStep>
) : Flow<Result.Success<FtueStep>> {

    override suspend fun collect(collector: FlowCollector<Result.Success<FtueStep>>) {
        upstream.collect(FtueMapCollector(collector))
    }

    private class FtueMapCollector(
        private val collector: FlowCollector<Result.Success<FtueStep>>
    ) : FlowCollector<FtueStep> {

        override suspend fun emit(value: FtueStep) {
            collector.emit(
                Result.Success(
                    data = value,
                )
            )
        }
    }
}
