/*
 * Runs a SuspendUseCase on the data inside an incoming Result, while Error and Loading inputs skip
 * the inner use case. Any exception except cancellation is logged and returned as Result.Error,
 * including the IllegalStateException from mapSuccessAndLoading.
 */
package app.domain.usecase

import app.core.logging.ExceptionLogger
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Use case which converts a Result<out P> to a Result<out R> using the provided [SuspendUseCase];
 * a [Result.SuccessAndLoading] input yields a [Result.SuccessAndLoading] output
 * */
abstract class ResultMediatorUseCase<in P, R>(
    private val useCase: SuspendUseCase<P, R>,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    private suspend fun convert(
        result: Result<out P>,
        useCase: SuspendUseCase<P, R>
    ): Result<out R> = when (result) {
        is Result.Success -> useCase.invoke(result.data)
        is Result.SuccessAndLoading -> mapSuccessAndLoading(useCase.invoke(result.data))
        is Result.Error -> Result.Error(result.message, result.exception)
        Result.Loading -> Result.Loading
    }

    /**
     * Re-tags the inner use case's Success as SuccessAndLoading so the caller still sees that
     * loading continues: for example, SuccessAndLoading(5) in, Success(10) from the inner case,
     * SuccessAndLoading(10) out.
     */
    private suspend fun mapSuccessAndLoading(result: Result<out R>): Result<out R> {
        return when (result) {
            is Result.Success -> Result.SuccessAndLoading(result.data)
            is Result.Error -> result
            else -> throw IllegalStateException(
                "SuspendUseCase cannot return any other value than " +
                        "Success/Error, received value $result"
            )
        }
    }

    suspend operator fun invoke(param: Result<out P>): Result<out R> = try {
        withContext(coroutineDispatcher) {
            convert(param, useCase)
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of becoming an Error result.
        throw e
    } catch (e: Exception) {
        ExceptionLogger.log("core_exception", "ResultMediatorUseCase invoke ${e.message}", e)
        Result.Error(e)
    }
}
