/*
 * The Result helpers that callers import from app.update: each reads the data out of a Result.
 * Kotlin calls them as extensions (result.unwrap()), Java and some Kotlin through ResultUnwrapper's
 * statics. Success and SuccessAndLoading hold data; Error and Loading give null.
 */
package app.update

import app.network.result.Result

/**
 * The data of a Success or a SuccessAndLoading, else null.
 */
fun <T> Result<T>.unwrap(): T? = when (this) {
    is Result.Success -> data
    is Result.SuccessAndLoading -> data
    else -> null
}

fun <T> Result<T>.dataOrNull(): T? = unwrap()

fun <T> Result<T>.getOrNull(): T? = unwrap()

fun <T> Result<T>.unwrapOrNull(): T? = unwrap()

/**
 * Only a finished Success counts: the cached data of a SuccessAndLoading gives null.
 */
fun <T> Result<T>.successDataOrNull(): T? = (this as? Result.Success)?.data

object ResultUnwrapper {
    @JvmStatic
    fun <T> unwrap(result: Result<T>?): T? = result?.unwrap()

    @JvmStatic
    fun <T> dataOrNull(result: Result<T>?): T? = result?.unwrap()

    @JvmStatic
    fun <T> getDataOrNull(result: Result<T>?): T? = result?.unwrap()

    @JvmStatic
    fun <T> valueOrNull(result: Result<T>?): T? = result?.unwrap()
}
