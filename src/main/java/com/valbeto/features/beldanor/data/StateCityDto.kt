/*
 * Serializable entry with display and English names; selected is mutable and defaults to true, and
 * the state fields are optional.
 */
package com.valbeto.features.beldanor.data

import kotlinx.serialization.Serializable

@Serializable
data class StateCityDto(
    val id: Long,
    val dispName: String,
    val engName: String,
    val section: Int,
    var selected: Boolean = true,

    val stateId: Long? = 0,
    val stateName: String? = null,
    val cityCount: Int = 0,
)
