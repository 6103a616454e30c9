/*
 * Base for use cases whose execute returns a flow of Results. Invoke wraps that flow so that error
 * results are logged, thrown exceptions become a final Result.Error, and the upstream work runs on
 * the given dispatcher.
 */
package app.domain.usecase

import app.core.logging.ExceptionLogger
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Use case which produces its results as a flow, logging errors and running on the given dispatcher
 */
abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    private fun logException(e: Throwable) {
        ExceptionLogger.log("core_exception", "FlowUseCase invoke ${e.message}", e)
    }

    operator fun invoke(param: P): Flow<Result<out R>> {
        return execute(param)
            .onEach {
                if (it is Result.Error) logException(it.exception)
            }
            .catch {
                emit(Result.Error(Exception(it)))
                logException(it)
            }.flowOn(coroutineDispatcher)
    }

    abstract fun execute(param: P): Flow<Result<R>>
}
