/*
 * Suspending call that sends a WebUrlResolutionRequestDTO to the modify-share-url endpoint and
 * returns a WebUrlResolutionResponseDTO.
 */
package app.deeplink2

import retrofit2.http.Body
import retrofit2.http.POST
import com.valbeto.libraries.deeplink.data.datasource.remote.WebUrlResolutionRequestDTO
import com.valbeto.libraries.deeplink.data.datasource.remote.WebUrlResolutionResponseDTO

internal interface ShareUrlApi {

    @POST("/api/1.0/modify-share-url")
    suspend fun resolveShareUrl(
        @Body request: WebUrlResolutionRequestDTO
    ): WebUrlResolutionResponseDTO
}
