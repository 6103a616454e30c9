/*
 * Declares the login backend's HTTP endpoints for Retrofit, which generates the implementation:
 * each suspend call sends a request to its path and decodes the response into the declared return
 * type. A non-2xx reply is thrown as HttpException. The leading slash makes every path resolve
 * from the host root of the base URL.
 */
package login.remote

import androidx.annotation.WorkerThread
import com.valbeto.features.login.data.sources.remote.CountryCodeListDTO
import com.valbeto.features.login.data.sources.remote.LoginDTO
import com.valbeto.features.login.data.sources.remote.LoginPost
import com.valbeto.features.login.data.sources.remote.OTPVerificationDTO
import com.valbeto.features.login.data.sources.remote.OtpVerificationPost
import com.valbeto.features.login.data.sources.remote.UpdateProfilePost
import com.valbeto.features.login.data.sources.remote.UserProfileDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginApi {
    @WorkerThread
    @POST("/api/1.0/user/signup")
    suspend fun signUp(@Body post: LoginPost): LoginDTO

    @WorkerThread
    @GET("/api/1.0/user/get-profile")
    suspend fun getProfile(@Query("ss") isFirstTimeLogin: Boolean): UserProfileDTO

    @WorkerThread
    @POST("/api/1.0/user/verify-otp")
    suspend fun verifyOtp(
        @Body post: OtpVerificationPost,
    ): OTPVerificationDTO

    @WorkerThread
    @POST("/api/1.0/user/update-profile")
    suspend fun updateProfile(
        @Body post: UpdateProfilePost,
    ): UserProfileDTO

    @WorkerThread
    @GET("/api/1.0/static/common/countrycodes")
    suspend fun getCountryCodes(): CountryCodeListDTO
}
