/*
 * Verifies an OTP with the server. On a response, it stores the returned user id and signed auth
 * token in credentials preferences and marks the user as logged in before passing the response on.
 */
package app.factories

import com.valbeto.features.login.data.sources.remote.OTPVerificationDTO
import com.valbeto.features.login.data.sources.remote.OtpVerificationPost
import network.datasources.NetworkOnlyResource

class OtpVerificationResource(
    val repository: LoginDataRepository,
    val otpPost: OtpVerificationPost,
) : NetworkOnlyResource<OTPVerificationDTO, OTPVerificationDTO>() {
    override suspend fun processResponse(response: OTPVerificationDTO): OTPVerificationDTO {
        repository.credentialsLocalDataSource.credentialsPreferences.get().apply {
            uid = response.uid
        }
        repository.credentialsLocalDataSource.credentialsPreferences.get().apply {
            signedAuthToken = response.at
        }
        // Set last, after both credential writes, so the logged-in flag follows the stored id and
        // token.
        repository.localDataSource.loginSharedPreferences.get().isLoggedInPref = true
        return response
    }

    override suspend fun fetchFromNetwork(): OTPVerificationDTO {
        return repository.remoteDataSource.verifyOtp(otpPost)
    }
}
