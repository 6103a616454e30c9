/*
 * Wraps the repository's nullable title flow so that each title reaches the collector as a
 * Result.Success.
 */
package beldanor

import app.network.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class QrInfoTitleFlow(
  private val upstream: Flow<String?>,
) : Flow<Result<String>> {

  /** Override that just creates the FlowCollector(Collector) with the upstream ones */
  override suspend fun collect(collector: FlowCollector<Result<String>>) {
    upstream.collect(Collector(collector))
  }

  /** Custom collector to transform emitted data */
  internal class Collector(
    private val downstream: FlowCollector<Result<String>>,
  ) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
      // A null title becomes an empty string, so this flow emits only successes and never a
      // failure.
      downstream.emit(Result.Success(value ?: ""))
    }
  }
}
