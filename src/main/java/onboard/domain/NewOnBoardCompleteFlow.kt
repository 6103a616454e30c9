/*
 * Wraps each Boolean from the source in Result.Success, so collectors never see Loading or Error
 * values. Each collect collects the source again, and exceptions from the source reach the
 * collector.
 */
package onboard.domain

import app.network.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewOnBoardCompleteFlow(
  private val source: Flow<Boolean>,
) : Flow<Result.Success<Boolean>> by (
  object : Flow<Result.Success<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<Boolean>>) {
      source.collect(
        object : FlowCollector<Boolean> {
          override suspend fun emit(value: Boolean) {
            collector.emit(
              value = Result.Success(value),
            )
          }
        },
      )
    }
  }
)
