package com.valbeto.features.locationselection.data.remotedatasource

import kotlinx.serialization.Serializable

/**
 * Data model class representing GPS-derived city information.
 *
 * Contains details about the city and its associated state.
 *
 * Fields:
 * - id: Identifier of the city
 * - dispName: Display name
 * - engName: Name in English
 * - section: Section of the city
 * - stateId: ID of the corresponding state
 * - stateName: Name of the state
 */
@Serializable
data class GpsCityDTO(
    val id: Long,
    val dispName: String,
    val engName: String,
    val section: Int,
    val stateId: Long,
    val stateName: String
)
