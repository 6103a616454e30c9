/*
 * Suspend use case that reads the device's advertising ID through the application context held by
 * DeviceInfoDataSource.
 */
package app.login.domain

import app.device.DeviceInfoDataSource
import app.domain.usecase.SuspendUseCase
import app.network.result.DataNotFoundException
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineDispatcher

class AdvertisingIdUseCase(
    private val deviceInfoDataSource: DeviceInfoDataSource,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, String>(
    dispatcher
) {
    override suspend fun execute(parameters: Unit): String {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(deviceInfoDataSource.appContext)
        // A null info object and a null ID both end in DataNotFoundException, so callers never
        // receive a null ID.
        return adInfo?.id?: throw DataNotFoundException("AdvertisingId not found")
    }
}
