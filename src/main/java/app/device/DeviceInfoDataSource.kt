/*
 * Provides a per-install identifier. The first call generates a random UUID and stores it in the
 * login preferences, and later calls return the stored value.
 */
package app.device

import android.content.Context
import app.login3.LoginSharedPreferences
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID

class DeviceInfoDataSource(
    val appContext: Context,
    private val deviceInfo: LoginSharedPreferences
) {

    /**
     * Serializes getUUID so two coroutines that both read an empty preference cannot each create
     * and save a different UUID.
     */
    private val mutex = Mutex()

    suspend fun getUUID(): String {
        return mutex.withLock {
            var uuid = deviceInfo.localUuidPref

            if (uuid.isNullOrEmpty()) {
                uuid = UUID.randomUUID().toString()
                deviceInfo.localUuidPref = uuid
            }

            uuid
        }
    }
}
