/*
 * The data of a Result for a caller that has no use for a failure: a Success or a
 * SuccessAndLoading gives its data, an Error throws its exception, and a Result still loading has
 * no data to give.
 */
package extensions

import app.network.result.Result

fun <T> Result<T>.getOrThrow(): T = when (this) {
    is Result.Success -> data
    is Result.SuccessAndLoading -> data
    is Result.Error -> throw exception
    else -> throw IllegalStateException("No data yet: $this")
}
