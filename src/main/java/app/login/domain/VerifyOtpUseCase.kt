/*
 * Verifies a one-time password. The number from the input is encoded, paired with the OTP in an
 * OtpVerificationPost and sent through OtpVerificationResource, whose flow is returned.
 */
package app.login.domain

import app.domain.usecase.FlowUseCase
import app.factories.LoginDataRepository
import app.factories.OtpVerificationResource
import app.net.StringEncoder
import app.network.result.Result
import com.valbeto.features.login.data.sources.remote.OTPVerificationDTO
import com.valbeto.features.login.data.sources.remote.OTPVerificationData
import com.valbeto.features.login.data.sources.remote.OtpVerificationPost
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class VerifyOtpUseCase(
    private val repository: LoginDataRepository,
    private val cryptor: StringEncoder,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<OTPVerificationData, OTPVerificationDTO>(
    coroutineDispatcher
) {
    override fun execute(parameters: OTPVerificationData): Flow<Result<OTPVerificationDTO>> {
        // Encoding runs as soon as execute is called, before the returned flow is collected.
        // LoginUserUseCase, by contrast, encodes inside its flow.
        val msisdn = cryptor.encode(parameters.msisdn)
        val otpVerificationPost = OtpVerificationPost(
            mobile = msisdn,
            otp = parameters.otp,
        )
        return OtpVerificationResource(
            repository = repository,
            otpPost = otpVerificationPost
        ).asFlow()
    }
}
