/*
 * Exposes the GPS manager's stream of address results as a flow use case, so callers receive each
 * AddressResult that gpsManager.addressUpdates emits.
 */
package locationselection

import geolocation.GpsManager
import app.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import app.network.result.Result
import com.valbeto.libraries.geolocation.data.GeoLocationData

class GpsLocationUseCase(
    private val gpsManager: GpsManager,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, GeoLocationData>(coroutineDispatcher) {

    override fun execute(parameters: Unit): Flow<Result<GeoLocationData>> {
        return gpsManager.addressUpdates
    }
}
