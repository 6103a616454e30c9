/*
 * Declares one suspending request that takes a full url, a request time and two header choices,
 * and returns optional text.
 */
package app.alrera.data

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url
import auth3.AuthRequirement
import auth3.DefaultHeaderType

interface NonDBApisTrackingApiService {
    @GET
    suspend fun fetchSampleData(
        @Url url: String,
        @Query("requesttime") requesttime: Long,
        @Tag authRequirement: AuthRequirement,
        @Tag type: DefaultHeaderType
    ): String?
}
