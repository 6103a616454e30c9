/*
 * Calls the tracking service with no auth requirement and no default header type.
 */
package app.alrera.data

import auth3.AuthRequirement
import auth3.DefaultHeaderType

class NonDBApisTrackingRemoteDataSource(
    private val nonDBApisTrackingApiService: NonDBApisTrackingApiService,

    ) {

    /**
     * A null body is replaced by a fixed placeholder, so the result is never null.
     */
    suspend fun getNonDBApiSampleData(requestTime: Long, url: String): String = nonDBApisTrackingApiService.fetchSampleData(
        url,
        requestTime,
        authRequirement = AuthRequirement.NONE,
        type = DefaultHeaderType.NONE,
    ) ?: "-Null in response-"
}
