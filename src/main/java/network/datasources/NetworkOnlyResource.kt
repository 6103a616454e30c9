/*
 * Runs a network-only fetch as a Flow of Result that always emits Loading first, then exactly one
 * Success or Error. Subclasses supply fetchFromNetwork and processResponse. The fetch runs on the
 * IO dispatcher through flowOn, while processing switches to the default dispatcher. The
 * asSuspended extension collects that flow and returns its final value for callers that want a
 * single result.
 */
package network.datasources

import app.core.logging.ExceptionLogger
import app.network.result.Result
import coroutines.CoroutinesModule
import app.di4.MembersInjector
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlin.KotlinNullPointerException

/**
 * A resource that fetches data from the network only and processes the response.
 *
 * @param RequestType The type returned by the network request.
 * @param ResultType The type of the result.
 */
abstract class NetworkOnlyResource<RequestType, ResultType> {
  /**
   * Provides the coroutine dispatchers; its members are injected on construction.
   */
  private val dispatcherProvider = DispatcherProvider()

  init {
    // This runs at construction, before any asFlow call, which is needed because asFlow reads both
    // dispatchers from this provider.
    MembersInjector(CoroutinesModule()).injectMembers(dispatcherProvider)
  }

  /**
   * Fetch data from the network and process it.
   *
   * This method emits a loading state, fetches data from the network, processes it and emits the
   * result, or an error if the fetch failed.
   *
   * @return A [Flow] that emits the loading state followed by the result.
   */
  fun asFlow(): Flow<Result<ResultType>> = flow {
    emit(Result.Loading)

    // Only fetchFromNetwork is wrapped, so an exception thrown by processResponse propagates to
    // the collector instead of becoming an Error.
    runCatching { fetchFromNetwork() }
      .onSuccess { data ->
        emit(Result.Success(withContext(dispatcherProvider.defaultDispatcher) { processResponse(data) }))
      }
      .onFailure { throwable ->
        when (throwable) {
          is CancellationException -> throw throwable
          is KotlinNullPointerException -> {
            // For KotlinNullPointerException failures onFetchFailed is skipped, but the Error is still emitted and
            // logged.
            emit(Result.Error(throwable))
          }

          else -> {
            onFetchFailed(throwable)
            emit(Result.Error(throwable))
          }
        }
        // This runs after the Error emission for every failure except cancellation, which is
        // rethrown above and so is neither emitted nor logged.
        ExceptionLogger.logNormal(
          "core_exception",
          "NetworkOnlyResource process response",
          throwable,
        )
      }
  }.flowOn(dispatcherProvider.ioDispatcher)

  /**
   * Fetches data from the network.
   *
   * This method must be implemented by the subclass to fetch data from the network.
   * @return The fetched data.
   */
  abstract suspend fun fetchFromNetwork(): RequestType

  /**
   * Callback for when the fetch from network operation fails.
   *
   * @param throwable The exception that caused the failure.
   */
  open fun onFetchFailed(throwable: Throwable) {}

  /**
   * Processes the response data.
   *
   * This method must be implemented by the subclass to process the response data.
   *
   * @param response The response data.
   * @return The processed data.
   */
  abstract suspend fun processResponse(response: RequestType): ResultType
}

/**
 * Collects [NetworkOnlyResource.asFlow] and returns the last emitted result.
 */
suspend fun <RequestType, ResultType> NetworkOnlyResource<RequestType, ResultType>.asSuspended(): Result<ResultType> {
  lateinit var result: Result<ResultType>
  // The flow emits Loading and then Success or Error, so the value returned is the terminal one
  // and never Loading. The lateinit is set before return unless collection throws.
  asFlow().collect { result = it }
  return result
}
