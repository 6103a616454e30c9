/*
 * Declares the suspending worker-thread call that fetches the user's country as a CountryDTO.
 */
package app.injection

import androidx.annotation.WorkerThread
import retrofit2.http.GET
import com.valbeto.libraries.core.network.authentication.data.remotedatasource.CountryDTO

interface CountryApi {
    @WorkerThread
    @GET("api/1.0/user/country")
    suspend fun fetchCountry(): CountryDTO
}
