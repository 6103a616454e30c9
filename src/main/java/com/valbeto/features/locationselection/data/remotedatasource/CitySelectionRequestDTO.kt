/*
 * Request body carrying a list of city ids, serialized under the JSON key "cities".
 */
package com.valbeto.features.locationselection.data.remotedatasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An empty list serializes as an empty JSON array.
 */
@Serializable
data class CitySelectionRequestDTO(
    @SerialName("cities")
    val cityList: List<Long>
)
