/*
 * Suspend use case that returns DeviceInfoDataSource's UUID string unchanged, using the dispatcher
 * handed to the SuspendUseCase base.
 */
package app.login.domain

import app.device.DeviceInfoDataSource
import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeviceInfoUseCase(
    private val deviceInfoDataSource: DeviceInfoDataSource,
    dispatcher: CoroutineDispatcher
): SuspendUseCase<Unit, String>(dispatcher) {
    override suspend fun execute(parameters: Unit): String {
        return deviceInfoDataSource.getUUID()
    }

}
