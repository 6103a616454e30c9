/*
 * Defines the closed set of outcomes for a location settings check: success, plain failure, or an
 * error carrying an ResolvableApiException.
 */
package app.geolocation

import com.google.android.gms.common.api.ResolvableApiException

interface LocationResult2 {
    /**
     * Represents the outcome of a location settings check.
     */
    sealed class Outcome {
        object Success : Outcome()
        class Failure(val exception: Exception) : Outcome()
        class ResolvableError(val resolvable: ResolvableApiException) : Outcome()
    }

    companion object
}
