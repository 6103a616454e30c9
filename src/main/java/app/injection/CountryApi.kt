/*
 * Declares the suspending worker-thread call that fetches the user's country as a CountryDTO.
 */
package app.injection

import androidx.annotation.WorkerThread
import ay.f_2
import com.valbeto.libraries.core.network.authentication.data.remotedatasource.CountryDTO

interface CountryApi {
    @WorkerThread
    @f_2("api/1.0/user/country")
    suspend fun fetchCountry(): CountryDTO
}
