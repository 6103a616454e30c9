/*
 * Turns a GeoAddress into a JSON string using the local data source's json instance and the
 * generated GeoAddress serializer. The string is then assigned to the gpsAddressSetting property
 * of the location preferences object.
 */
package locationselection

import app.domain.usecase.SuspendUseCase
import app.factory5.LocationSelectionRepository
import com.valbeto.libraries.geolocation.data.GeoAddress
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Use case responsible for persisting GPS location address to shared preferences.
 *
 * The address is serialized to JSON format and stored in application shared preferences.
 *
 * @param repository Repository for managing location selection data
 * @param dispatcher CoroutineDispatcher for executing the use case operations
 */
class SaveGpsAddressUseCase(
    private val repository: LocationSelectionRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<GeoAddress, Unit>(dispatcher) {

    /**
     * Executes the GPS address save operation by serializing the address to JSON
     * and storing it in shared preferences.
     *
     * @param parameters GeoAddress object containing location information obtained from GPS
     * @return Unit indicating successful completion of the save operation
     */
    override suspend fun execute(parameters: GeoAddress) {
        // Inside apply, json and locationSharedPreferences resolve on localDataSource. get() is
        // called on every save to obtain the preferences object before the property is assigned.
        repository.localDataSource.apply {
             locationSharedPreferences.get().gpsLocation = json.encodeToString(GeoAddress.serializer(), parameters)
        }
    }
}
