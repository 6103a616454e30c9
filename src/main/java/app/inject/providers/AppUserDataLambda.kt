/*
 * Builds the JSON user-data string for the web bridge on the default dispatcher. It gathers the
 * user id, the refreshed app version code, the auth token and the login-derived profile fields,
 * then encodes them with the data source's lenient Json instance.
 */
package app.inject.providers

import android.util.Log
import com.valbeto.libraries.webbridge.data.models.UserData
import com.valbeto.libraries.webbridge.data.models.WebUserData
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun BaseBridgeLocalDataSource.getAppUserData(): String {
    return withContext(defaultDispatcher) {
        val userId = authUidProvider.getUid().orEmpty()
        // Refreshed before versionCode() is read, so the encoded code comes from current app info.
        appInfo.refresh()
        val appVersionCode = appInfo.versionCode().toString()
        // A null uid or token becomes an empty string, so the JSON fields are never null.
        val token = authTokenProvider.getToken().orEmpty()
        val userData = WebUserData(
            userId,
            appInfo.versionName(),
            appVersionCode,
            "android",
            token,
            UserData(
                deviceInfoDataSource.getDeviceId().orEmpty(),
                loginLocalDataSource.isLoggedIn(),
                getMsisdn(),
                getUserName(),
                getUserPic()
            )
        ).also {
            // Only logs when a logger is installed
            if (Timber.treeCount > 0) Timber.log(Log.VERBOSE, null as Throwable?, "WebLocalDataSource getUserData")
        }
        json.encodeToString(WebUserData.serializer(), userData)
    }
    }
