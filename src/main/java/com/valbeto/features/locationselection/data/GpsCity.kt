/*
 * Serializable city record with display and English names, an Int section, and non-null state id
 * and name.
 */
package com.valbeto.features.locationselection.data

import kotlinx.serialization.Serializable

@Serializable
data class GpsCity(
    val id: Long,
    val dispName: String,
    val engName: String,
    val section: Int,
    val stateId: Long,
    val stateName: String,

    )
