/*
 * Declares Retrofit suspend GET calls that fetch the user config, one from an uncached path and
 * one from a plain path.
 */
package app.config.remote

import com.valbeto.libraries.core.userConfig.data.UserConfigResponseDTO
import retrofit2.http.GET

interface ConfigApiService {

    @GET("/api/1.0/user/prefs/uncached-config")
    suspend fun fetchUncachedConfig(): UserConfigResponseDTO

    @GET("/api/1.0/user/prefs/config")
    suspend fun fetchConfig(): UserConfigResponseDTO
}
