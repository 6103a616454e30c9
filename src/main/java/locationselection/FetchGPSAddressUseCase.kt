/*
 * Starts GPS location updates through GpsManager and returns Unit, not a location. The
 * MissingPermission lint check is suppressed, so permission checks are left to callers.
 */
package locationselection

import android.annotation.SuppressLint
import geolocation.GpsManager
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.usecase.SuspendUseCase

@SuppressLint("MissingPermission")
class FetchGPSAddressUseCase(
    private val gpsManager: GpsManager,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit) {
        gpsManager.startLocationUpdatesAfterCheck()
    }
}
