/*
 * Wraps the sign-up, profile-update and OTP-verification calls of LoginApi, so that each one
 * either returns the decoded response DTO or throws DeepLinkException. That exception carries the
 * parsed error body and the original HttpException. All three methods share one Json instance and
 * the same catch path. Only HttpException is caught, so other exceptions, such as network
 * IOExceptions, pass through unchanged.
 */
package login.remote

import com.valbeto.features.login.data.sources.remote.LoginDTO
import com.valbeto.features.login.data.sources.remote.LoginPost
import com.valbeto.features.login.data.sources.remote.OTPVerificationDTO
import com.valbeto.features.login.data.sources.remote.OtpVerificationPost
import com.valbeto.features.login.data.sources.remote.UpdateProfilePost
import com.valbeto.features.login.data.sources.remote.UserProfileDTO
import com.valbeto.libraries.core.network.ErrorDTO
import app.deeplink.error.DeepLinkException
import kotlinx.serialization.json.Json
import retrofit2.HttpException

// HTTP errors are rethrown with the server's error body parsed as ErrorDTO, when present.
class LoginRemoteDataSource(
    private val loginDataApi: LoginApi,
) {
    private val json =
        Json {
            // Error bodies may carry fields that ErrorDTO does not declare, and without this
            // setting decoding them would throw.
            ignoreUnknownKeys = true
            isLenient = true
        }

    val api: LoginApi get() = loginDataApi

    // If the text is not valid ErrorDTO JSON, the body is left null and DeepLinkException still
    // carries the original HttpException.
    private fun decodeErrorBody(bodyStr: String): ErrorDTO? =
        try {
            json.decodeFromString(ErrorDTO.serializer(), bodyStr)
        } catch (e: IllegalArgumentException) {
            null
        }

    suspend fun loginUser(post: LoginPost): LoginDTO =
        try {
            loginDataApi.signUp(post)
        } catch (ex: HttpException) {
            // A null response or a missing error body yields null, and DeepLinkException then gets
            // a null body. The string() call reads the body and closes it, so it can only be read
            // once.
            val bodyStr = ex.response()?.errorBody()?.string()
            val body =
                bodyStr?.let { decodeErrorBody(bodyStr) }
            throw DeepLinkException(body, ex)
        }

    suspend fun updateProfile(post: UpdateProfilePost): UserProfileDTO =
        try {
            loginDataApi.updateProfile(post)
        } catch (ex: HttpException) {
            val bodyStr = ex.response()?.errorBody()?.string()
            val body =
                bodyStr?.let { decodeErrorBody(bodyStr) }
            throw DeepLinkException(body, ex)
        }

    suspend fun verifyOtp(post: OtpVerificationPost): OTPVerificationDTO =
        try {
            loginDataApi.verifyOtp(post)
        } catch (ex: HttpException) {
            val bodyStr = ex.response()?.errorBody()?.string()
            val body =
                bodyStr?.let { decodeErrorBody(bodyStr) }
            throw DeepLinkException(body, ex)
        }
}
