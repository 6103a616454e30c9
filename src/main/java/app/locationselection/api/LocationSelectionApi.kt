/*
 * Declares the Retrofit suspend endpoints for reading and saving state (rajya) preferences,
 * reading and saving city preferences, and posting a GPS location. Each GET and POST pair shares
 * one path, so reading and writing a preference go to the same resource. The endpoints sit under
 * different API versions.
 */
package app.locationselection.api

import androidx.annotation.WorkerThread
import com.valbeto.features.locationselection.data.remotedatasource.CitySelectionRequestDTO
import com.valbeto.features.locationselection.data.remotedatasource.GpsLocationRequestDTO
import com.valbeto.features.locationselection.data.remotedatasource.GpsResponseDTO
import com.valbeto.features.locationselection.data.remotedatasource.RajyaSelectionRequestDTO
import com.valbeto.features.locationselection.data.remotedatasource.SaveCityResponseDTO
import com.valbeto.features.locationselection.data.remotedatasource.SaveRajyaResponseDTO
import com.valbeto.libraries.cityselectioncommon.data.remote.CityListDTO
import com.valbeto.libraries.cityselectioncommon.data.remote.RajyaListDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LocationSelectionApi {

    /**
     * The boolean upgraded-user flag is sent as a request header, not a query parameter.
     */
    @GET("api/1.0/user/prefs/states")
    @WorkerThread
    suspend fun fetchRajyaList(
        @Header("upgraded-user") isUpgradedUser: Boolean,
    ): RajyaListDTO

    @POST("api/1.0/user/prefs/states")
    @WorkerThread
    suspend fun saveRajyaSelection(
        @Body request: RajyaSelectionRequestDTO,
    ): SaveRajyaResponseDTO

    /**
     * All state ids travel in one stateIds query string, so the caller joins them before the call.
     */
    @GET("api/3.0/user/prefs/cities")
    @WorkerThread
    suspend fun fetchCities(
        @Header("upgraded-user") isUpgradedUser: Boolean,
        @Query("stateIds") stateIds: String,
    ): CityListDTO

    @POST("api/3.0/user/prefs/cities")
    @WorkerThread
    suspend fun saveCitySelection(
        @Body request: CitySelectionRequestDTO,
    ): SaveCityResponseDTO

    /**
     * Only this endpoint is on version 2.0; its response type differs from the state and city save
     * responses.
     */
    @POST("api/2.0/user/prefs/gps-location")
    @WorkerThread
    suspend fun saveGpsLocation(
        @Body request: GpsLocationRequestDTO,
    ): GpsResponseDTO
}
