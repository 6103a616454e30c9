/*
 * Flow helpers for use cases that hand on their values as Results.
 */
package flowutils

import app.network.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** Maps each value to a Result; a failure upstream or in the mapping ends the flow with an Error */
fun <T, R> Flow<T>.transformAsResult(transform: suspend (T) -> Result<R>): Flow<Result<R>> =
    map { transform(it) }.catch { emit(Result.Error(it)) }

/** A result's data through transform; loading and error states pass as they are. */
fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    is Result.SuccessAndLoading -> Result.SuccessAndLoading(transform(data))
    is Result.Error -> this
    Result.Loading -> Result.Loading
}

/** Each result of flow through transform. */
fun <T, R> wrapped(transform: (Result<T>) -> Result<R>, flow: Flow<Result<T>>): Flow<Result<R>> = flow.map(transform)
