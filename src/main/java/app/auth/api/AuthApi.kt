/*
 * Retrofit endpoints to register a user and refresh an access token, both suspend POSTs returning
 * AuthApiDTO. Each passes its AuthRequirement as a request tag; only the refresh call sends a
 * body.
 */
package app.auth.api

import androidx.annotation.WorkerThread
import auth3.AuthRequirement
import com.valbeto.libraries.core.network.authentication.data.remotedatasource.AuthApiDTO
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag

interface AuthApi {

    @POST("/api/1.0/user/register")
    @WorkerThread
    suspend fun register(@Tag authRequirement: AuthRequirement): AuthApiDTO

    @POST("/api/1.0/user/at")
    @WorkerThread
    suspend fun refreshAccessToken(
        @Body request: AuthApiDTO,
        @Tag authRequirement: AuthRequirement,
    ): AuthApiDTO
}
