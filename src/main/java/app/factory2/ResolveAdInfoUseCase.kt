/*
 * Looks up the device's advertising id info through Play services; it fails (an error result)
 * where Play services are absent.
 */
package app.factory2

import app.domain.usecase.SuspendUseCase
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import deviceinfo.DeviceInfoDataSource
import kotlinx.coroutines.CoroutineDispatcher

class ResolveAdInfoUseCase(
    private val deviceInfoDataSource: DeviceInfoDataSource,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, AdvertisingIdClient.Info>(dispatcher) {
    override suspend fun execute(param: Unit): AdvertisingIdClient.Info =
        AdvertisingIdClient.getAdvertisingIdInfo(deviceInfoDataSource.appContext)
}
