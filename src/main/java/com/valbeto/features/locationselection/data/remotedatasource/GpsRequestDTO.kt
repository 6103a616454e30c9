/*
 * Serializable request body of address parts and coordinates, all nullable strings without
 * defaults, so every field must be passed, even as null.
 */
package com.valbeto.features.locationselection.data.remotedatasource

import kotlinx.serialization.Serializable

@Serializable
data class GpsRequestDTO(
    val town: String?,
    val city: String?,
    val state: String?,
    val pincode: String?,
    val thoroughfare: String?,
    val latitude: String?,
    val longitude: String?,
    val subTown: String?
)
