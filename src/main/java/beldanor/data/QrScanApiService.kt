/*
 * Retrofit POST endpoint sending a QR scan body, with msisdn passed as header.
 */
package beldanor.data

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import com.valbeto.features.beldanor.data.QrResultDTO
import com.valbeto.features.beldanor.data.QrScanRequestDto

interface QrScanApiService {

    @POST("/api/1.0/reward/scan")
    suspend fun scanQr(
        @Header("msisdn") msisdn: String?,
        @Body body: QrScanRequestDto
    ): QrResultDTO

}
