/*
 * Retrofit GET endpoint returning QR info for a channel path segment.
 */
package beldanor.data

import retrofit2.http.GET
import retrofit2.http.Path

interface QrInfoApiService {

    @GET("/api/1.0/static/rewards/qr/{channel}/explainRewardsflow")
    suspend fun fetchQrInfo(@Path("channel") channel: String) : QrInfoDto

}
