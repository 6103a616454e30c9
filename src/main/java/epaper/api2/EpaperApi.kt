/*
 * Retrofit interface that fetches the e-paper editions list, sending the dt string as a query
 * parameter.
 */
package epaper.api2

import retrofit2.http.GET
import retrofit2.http.Query
import com.valbeto.epaper.epapermain.data.remotedatasource.EpaperApiResponse

interface EpaperApi {
    @GET("/api/1.0/epaper/editions/list")
    suspend fun getEditions(@Query("dt") dt: String): EpaperApiResponse
}
