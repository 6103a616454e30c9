/*
 * Serializable city record with a name, an English name, a mutable selection flag and optional
 * state fields.
 */
package com.valbeto.features.locationselection.data

import kotlinx.serialization.Serializable

@Serializable
data class CityData(
    val id: Long,
    val name: String,
    val nameEn: String,
    var selected: Boolean,
    val stateId: Long?,
    val stateName: String?
)
