/*
 * Declares the suspending remote call that returns the e-paper city list as a
 * BelveVanResponseDTO.
 */
package app.factory3

import androidx.annotation.WorkerThread
import retrofit2.http.GET
import com.valbeto.epaper.commons.belvevan.remotedatasource.BelveVanResponseDTO

interface BelveVanApi {
    @WorkerThread
    @GET("/api/2.0/epaper/cities/list")
    suspend fun fetchCityList(): BelveVanResponseDTO
}
