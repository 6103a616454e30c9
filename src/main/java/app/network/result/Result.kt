/*
 * Models an outcome as success, success while still loading, error, or loading, with data held
 * only in the two success cases. Error and Loading extend Result<Nothing>, so covariance lets them
 * stand for any Result<T>. mapOrError transforms the data and folds a thrown exception into Error,
 * while toString gives a fixed readable form.
 */
package app.network.result

import kotlin.coroutines.cancellation.CancellationException

/**
 * A sealed class that represents the result of a network call.
 * 
 * This class can represent different states: Success, Loading, and Error.
 */
sealed class Result<out T> {
    /**
     * Represents a successful network request outcome.
     * @param data The source of successful result.
     */
    class Success<out T>(val data: T) : Result<T>()

    /**
     * Represents a successful network request outcome while loading
     * @param data The source of successful result.
     */
    class SuccessAndLoading<out T>(val data: T) : Result<T>()

    /**
     * Represents a failed network request outcome.
     * @param message The error message describing the failure.
     * @param exception The exception of the failure request.
     */
    class Error(val message: String, val exception: Throwable) : Result<Nothing>() {
        /**
         *  Backup constructor
         */
        constructor(exception: Throwable) : this(
            exception.message ?: "An unknown error occurred!",
            exception
        )

        /** The stored data that NetworkBoundResource keeps beside a failed fetch, if any */
        var data: Any? = null
            private set

        constructor(throwable: Throwable, data: Any?) : this(throwable) {
            this.data = data
        }
    }

    /** Represents a loading state of a network request */
    object Loading : Result<Nothing>()

    /**
     * Maps the value stored in result with given onSuccess function
     * If exception occurs during the mapping, returns Error
     */
    suspend fun <Mapped : Any> mapOrError(onSuccess: suspend (T) -> Mapped): Result<Mapped> =
        try {
            /**
             * Error and Loading hold no T, so they are returned unchanged and onSuccess is not
             * called.
             */
            when (this) {
                is Success -> Success(onSuccess(data))
                is SuccessAndLoading -> SuccessAndLoading(onSuccess(data))
                is Error -> this
                is Loading -> this
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Uses the one-argument constructor, so an IllegalStateException with message "bad"
            // thrown from onSuccess becomes an Error with message "bad"; a null message gives the
            // unknown-error text.
            Error(e)
        }

    final override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is SuccessAndLoading -> "SuccessAndLoading[data=$data]"
            is Error -> "Error[exception=$exception, message=$message]"
            // Loading is an object, so it is matched by equality rather than by is.
            Loading -> "Loading"
        }
    }
}
