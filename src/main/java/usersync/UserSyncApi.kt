/*
 * Declares Retrofit endpoints for user preference sync: one posts last sign-in preference data,
 * the other fetches city order, and both send the upgraded-user flag as a request header.
 */
package usersync

import androidx.annotation.WorkerThread
import com.valbeto.libraries.usersync.data.model.UserPreferenceSyncResponseDTO
import com.valbeto.libraries.usersync.data.model.UserSyncRequestDTO
import com.valbeto.libraries.usersync.data.model.UserSyncResponseDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface UserSyncApi {

    /**
     * As a suspending Retrofit call, a non-2xx response or network error is thrown to the caller.
     */
    @WorkerThread
    @POST("/api/2.0/user/prefs/last-signin-prefsync")
    suspend fun postLastSigninPrefSync(
        @Header("upgraded-user") isUpgradedUser: Boolean,
        @Body body: UserSyncRequestDTO
    ): UserSyncResponseDTO

    @WorkerThread
    @GET("/api/1.0/user/prefs/city-order")
    suspend fun fetchCityOrder(
        @Header("upgraded-user") isUpgradedUser: Boolean,
    ): UserPreferenceSyncResponseDTO
}
