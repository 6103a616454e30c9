/*
 * Retrofit call that fetches the magazine edition list for the date sent as "dt".
 */
package di.factories

import com.valbeto.epaper.magazine.data.MagazineApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MagazineApiService {
    @GET("/api/1.0/epaper/mag/editions/list")
    suspend fun fetchEditionList(@Query("dt") date: String): MagazineApiResponse
}
