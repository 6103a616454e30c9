/*
 * Retrofit GET endpoint returning QR info for a channel path segment.
 */
package beldanor.data

import retrofit2.http.GET
import retrofit2.http.Path
import com.valbeto.features.beldanor.data.QrInfoDto

interface QrInfoApiService {

    @GET("/api/1.0/static/rewards/qr/{channel}/explainRewardsflow")
    suspend fun fetchQrInfo(@Path("channel") channel: String) : QrInfoDto

}
