/*
 * Wraps each collected value as a Result before passing it upstream, so invalid data arrives as an
 * Error rather than being dropped.
 */
package network.datasources

import app.network.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that forwards each value to [upstream] as a success when it is non-null and a
 * valid collection, or as an error carrying [failure] otherwise.
 */
internal class NetworkFailureEmitter<T>(
  private val upstream: FlowCollector<Result<T>>,
  private val validator: NetworkBoundResource<*, T>,
  private val failure: Throwable,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Null short-circuits here, so the validator never receives null.
    val result = if (value != null && with(validator) { value.isValidCollection() }) {
      Result.Success(value)
    } else {
      Result.Error(failure)
    }
    upstream.emit(result)
  }
}
