/*
 * Suspending call that sends a WebUrlResolutionRequestDTO to the modify-share-url endpoint and
 * returns a WebUrlResolutionResponseDTO.
 */
package app.deeplink2

import ay.a_2
import ay.o_2
import com.valbeto.libraries.deeplink.data.datasource.remote.WebUrlResolutionRequestDTO
import com.valbeto.libraries.deeplink.data.datasource.remote.WebUrlResolutionResponseDTO

internal interface ShareUrlApi {

    @o_2("/api/1.0/modify-share-url")
    suspend fun resolveShareUrl(
        @a_2 request: WebUrlResolutionRequestDTO
    ): WebUrlResolutionResponseDTO
}
