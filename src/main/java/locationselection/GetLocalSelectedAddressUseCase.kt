/*
 * Reads the saved address from local preferences and turns it into an AddressResult. A stored
 * string is decoded into a GeoAddress with the data source's Json instance, and a missing one
 * yields Unavailable.
 */
package locationselection

import app.domain.usecase.SuspendUseCase
import app.factory5.LocationSelectionRepository
import com.valbeto.libraries.geolocation.data.GeoAddress
import kotlinx.coroutines.CoroutineDispatcher

class GetLocalSelectedAddressUseCase(
    private val repository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, AddressResult>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): AddressResult {
        val localDataSource = repository.localDataSource
        val preferences = localDataSource.locationPreferences.get()
        // The selected address is stored as a serialized GeoAddress string
        val value = preferences.gpsLocation
        val address = if (value != null) {
            val serializer = GeoAddress.serializer()
            // A string that does not match the GeoAddress format makes decodeFromString throw, and
            // that exception propagates out of execute.
            localDataSource.json.decodeFromString(serializer, value)
        } else {
            null
        }
        // Unavailable is returned only when no string was stored, because a successful decode
        // always gives a non-null address.
        return if (address != null) {
            AddressResult.ValidAddress(address)
        } else {
            AddressResult.Unavailable
        }
    }
}
