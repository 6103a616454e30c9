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

/** Applies the transform to each Result of the flow */
fun <T, R> wrapped(transform: suspend (Result<T>) -> Result<R>, flow: Flow<Result<T>>): Flow<Result<R>> =
    flow.map { transform(it) }
