/*
 * Holds the injected dependencies that the bridge extension functions read. It also keeps one
 * shared Json that ignores unknown keys and accepts lenient input, and helpers that turn login
 * state into non-null strings.
 */
package app.inject.providers

import app.alrolin.WebKeyValueDao
import app.login3.LoginLocalDataSource
import app.net.StringEncoder
import appinfo.IApp
import auth3.AuthTokenProvider
import auth3.AuthUidProvider
import deviceinfo.DeviceInfoDataSource
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json

class BaseBridgeLocalDataSource @Inject constructor(
    val webKeyValueDao: WebKeyValueDao,
    val authUidProvider: AuthUidProvider,
    val authTokenProvider: AuthTokenProvider,
    val appInfo: IApp<String, Int, Boolean, Float>,
    val deviceInfoDataSource: DeviceInfoDataSource,
    val loginLocalDataSource: LoginLocalDataSource,
    @Named("default")
    val defaultDispatcher: CoroutineDispatcher,
    val cryptor: StringEncoder
) {

    val json = Json{
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Unlike name and pic, this is not gated on login state; a null number becomes empty.
     */
    suspend fun getMsisdn(): String {
        return loginLocalDataSource.getMsisdn().orEmpty()
    }

    /**
     * Returns empty when logged out, even if a stored user exists. Otherwise it returns the user's
     * name, or empty when the user or the name is null.
     */
    suspend fun getUserName(): String {
        if(!loginLocalDataSource.isLoggedIn()) return ""
        return loginLocalDataSource.getUser()?.name.orEmpty()
    }

    suspend fun getUserPic(): String {
        if(!loginLocalDataSource.isLoggedIn()) return ""
        return loginLocalDataSource.getUser()?.pic.orEmpty()
    }
}
