/*
 * Serializable pair of an optional GpsCity and GpsRajya, each defaulting to null.
 */
package com.valbeto.features.locationselection.data

import kotlinx.serialization.Serializable

@Serializable
data class GpsData(
    val gpsCity: GpsCity? = null,
    val gpsState: GpsRajya? = null,
)
