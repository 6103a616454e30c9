/*
 * Declares the Retrofit endpoints for the e-paper service as suspend calls that return decoded
 * bodies. Two calls fetch a newspaper or magazine edition for a date, one reads the stored state
 * for an edition and action, and one posts an action body. Retrofit fills the path segments, query
 * strings and header from the parameters.
 */
package epaper.api

import com.valbeto.epaper.epaperedition.data.remotedatasource.ApiSuccessResponse
import com.valbeto.epaper.epaperedition.data.remotedatasource.CurrentTimeDTO
import com.valbeto.epaper.epaperedition.data.remotedatasource.EditionApiResponse
import com.valbeto.epaper.epaperedition.data.remotedatasource.EpaperActionDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EpaperEditionApi {
    /**
     * The edition code goes into the URL path and the date into the dt query; the enbS header
     * carries the shorts flag as text, not as a boolean.
     */
    @GET("/api/2.0/epaper/edition/{edCode}")
    suspend fun fetchEdition(
        @Path("edCode") magazineCode: Int,
        @Query("dt") requestedDate: String,
        @Header("enbS")
        isShortsEnabled: String?,
    ): EditionApiResponse

    @GET("/api/2.0/epaper/mag/edition/{edCode}")
    suspend fun fetchMagazineEdition(
        @Path("edCode") magazineCode: Int,
        @Query("dt") requestedDate: String,
        @Header("enbS")
        isShortsEnabled: String?,
    ): EditionApiResponse

    @GET("/api/2.0/epaper/state/{edCode}/{action}")
    suspend fun fetchEditionState(
        @Path("edCode") magazineCode: Int,
        @Path("action") action: String,
        @Query("dt") date: String,
        @Query("pg") page: String,
    ): CurrentTimeDTO

    /**
     * This shares its path with fetchEditionState, so only the HTTP method tells a state write
     * from a state read.
     */
    @POST("/api/2.0/epaper/state/{edCode}/{action}")
    suspend fun postEpaperAction(
        @Path("edCode") magazineCode: Int,
        @Path("action") action: String,
        @Body body: EpaperActionDto
    ): ApiSuccessResponse
}
