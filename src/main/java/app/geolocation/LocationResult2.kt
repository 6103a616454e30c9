/*
 * Defines the closed set of outcomes for a location settings check: success, plain failure, or an
 * error carrying an h_2.
 */
package app.geolocation

import wn.h_2

interface LocationResult2 {
    /**
     * Represents the outcome of a location settings check.
     */
    sealed class Outcome {
        object Success : Outcome()
        class Failure(val exception: Exception) : Outcome()
        class ResolvableError(val resolvable: h_2) : Outcome()
    }

    companion object
}
