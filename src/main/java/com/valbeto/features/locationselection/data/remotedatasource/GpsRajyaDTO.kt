/*
 * Serializable rajya record, read from gpsState in GpsResponseDTO; absent iconUrl or cityCount
 * decode as null and 0.
 */
package com.valbeto.features.locationselection.data.remotedatasource

import kotlinx.serialization.Serializable

@Serializable
data class GpsRajyaDTO(
    val id: Long,
    val dispName: String,
    val engName: String,
    val iconUrl: String? = null,
    val section: Int,
    val cityCount: Int = 0,
)
