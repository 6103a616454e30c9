/*
 * Converts a network GpsResponseDTO into the GpsData model by copying its city part and its state
 * part field by field. Each part is optional: when the DTO lacks a city or a state, that part
 * becomes null in the result instead of failing, so callers must handle either one being absent.
 */
package gpslocation

import com.valbeto.features.locationselection.data.GpsCity
import com.valbeto.features.locationselection.data.GpsData
import com.valbeto.features.locationselection.data.GpsRajya
import com.valbeto.features.locationselection.data.remotedatasource.GpsResponseDTO
import kotlinx.serialization.json.Json

object GpsMapper {

    private val JsonConfig = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    fun toGpsData(dto: GpsResponseDTO): GpsData {
        // Example: a response with a state but no city gives GpsData(gpsCity = null, gpsRajya =
        // the mapped state).
        val gpsCity = dto.gpsCity?.let {
            GpsCity(
                id = it.id,
                dispName = it.dispName,
                engName = it.engName,
                section = it.section,
                stateId = it.stateId,
                stateName = it.stateName
            )
        }

        // The state keeps iconUrl and count, which the city model has no fields for.
        val gpsRajya = dto.gpsState?.let {
            GpsRajya(
                id = it.id,
                dispName = it.dispName,
                engName = it.engName,
                iconUrl = it.iconUrl,
                section = it.section,
                cityCount = it.cityCount
            )
        }

        return GpsData(
            gpsCity = gpsCity,
            gpsState = gpsRajya,
        )

    }

    const val VERSION = 0

}

fun GpsResponseDTO.toGpsData(): GpsData = GpsMapper.toGpsData(this)
