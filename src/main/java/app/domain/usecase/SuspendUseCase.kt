/*
 * Base for suspend use cases: invoke runs execute on the given dispatcher and wraps its value in
 * Result.Success, or logs a thrown exception and returns Result.Error.
 */
package app.domain.usecase

import app.core.logging.ExceptionLogger
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Use case which can be used to execute asynchronous operation with result of type [Result<out R>].
 * The result of the operation will be returned synchronously from a suspend function.
 * */
abstract class SuspendUseCase<in P, out R>(private val coroutineDispatcher: CoroutineDispatcher) {
    suspend operator fun invoke(param: P): Result<out R> = try {
        withContext(coroutineDispatcher) {
            val result = execute(param)
            Result.Success(result)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than turned into an Error, so the calling coroutine
        // still stops.
        throw e
    } catch (e: Exception) {
        ExceptionLogger.log("core_exception", "SuspendUseCase invoke ${e.message}", e)
        Result.Error(e)
    }

    abstract suspend fun execute(param: P): R
}
