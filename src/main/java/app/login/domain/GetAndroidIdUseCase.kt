/*
 * Suspend use case that returns the device's ANDROID_ID, read from secure settings through the app
 * context's content resolver.
 */
package app.login.domain

import android.provider.Settings
import app.device.DeviceInfoDataSource
import app.domain.usecase.SuspendUseCase
import app.network.result.DataNotFoundException
import kotlinx.coroutines.CoroutineDispatcher

class AndroidIdUseCase(
    val deviceInfoDataSource: DeviceInfoDataSource,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, String>(dispatcher) {

    override suspend fun execute(parameters: Unit): String {
        // Settings.Secure.getString returns null when the key has no value, and that case becomes
        // DataNotFoundException.
        return Settings.Secure.getString(deviceInfoDataSource.appContext.contentResolver,Settings.Secure.ANDROID_ID)
            ?: throw DataNotFoundException("Rare case AndroidId not found")
    }


}
