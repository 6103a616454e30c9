/*
 * Retrofit endpoint that fetches reward banners, sending the referral flag as a request header
 * string.
 */
package rewards

import com.valbeto.libraries.rewardcommons.data.datasource.remote.RewardsBannerDto
import retrofit2.http.GET
import retrofit2.http.Header

interface RewardsBannerApi {

    @GET("/api/1.0/reward/banners")
    suspend fun fetchBanners(
        @Header("installViaValidReferral")installViaValidReferral :String
    ): RewardsBannerDto

}
