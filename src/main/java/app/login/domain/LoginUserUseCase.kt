/*
 * Starts a login from a phone number string. It gathers the Android id and a device identifier,
 * encodes the number, builds a LoginPost and re-emits whatever the login network resource flow
 * emits. All of this runs inside flow, so nothing happens until collection.
 */
package app.login.domain

import android.util.Log
import app.domain.usecase.FlowUseCase
import app.factories.LoginDataRepository
import app.factories.LoginNetworkResource
import app.net.StringEncoder
import app.network.result.Result
import app.update.unwrap
import com.valbeto.features.login.data.sources.remote.LoginDTO
import com.valbeto.features.login.data.sources.remote.LoginPost
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class LoginUserUseCase(
    private val repository: LoginDataRepository,
    getAdvertisingIdUseCase: AdvertisingIdUseCase,
    private val getAndroidIdUseCase: AndroidIdUseCase,
    private val getUUIDUseCase: DeviceInfoUseCase,
    private val cryptor: StringEncoder,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<String, LoginDTO>(
    coroutineDispatcher
) {
    override fun execute(parameters: String): Flow<Result<LoginDTO>> = flow {
        // The Android id is unwrapped, while the UUID lookup below gets an empty fallback instead.
        val androidId = getAndroidIdUseCase(Unit).unwrap()
        val uuidResult = getUUIDUseCase(Unit)
        // Any non-Success UUID result sends an empty device id rather than failing the login.
        val imei = if (uuidResult is Result.Success) uuidResult.data else ""
        val msisdn = cryptor.encode(parameters)
        val loginPost = LoginPost(
            mobile = msisdn,
            uuid = imei,
            deviceId = androidId
        )
        // Logs the post only when at least one logger is registered, which also skips building the
        // message otherwise.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "LoginUserUseCase: loginPost $loginPost")
        }
        emitAll(
            LoginNetworkResource(
                repository = repository,
                loginPost = loginPost
            ).asFlow()
        )
    }
}
