/*
 * Retrofit suspend endpoint that fetches the rashi list as one RalmetoApiResponse.
 */
package ralmeto

import com.valbeto.features.ralmeto.data.datasource.remote.RalmetoApiResponse
import retrofit2.http.GET

interface RalmetoApi {
    @GET("/api/2.0/lists/rashi")
    suspend fun getRashiList(): RalmetoApiResponse
}
