package com.valbeto.features.locationselection.data.remotedatasource

import com.valbeto.features.locationselection.data.CityData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data model class representing city selection data.
 * Contains lists of cities and state lists.
 */
@Serializable
data class CitySelectionData(
    @SerialName("cities")
    val cityList: List<CityData>,
    val rajyList: List<RajyaSelectionData>
)
