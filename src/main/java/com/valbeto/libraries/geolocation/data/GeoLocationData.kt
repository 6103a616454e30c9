/*
 * Serializable record of string coordinates alongside a list of GeoAddress entries.
 */
package com.valbeto.libraries.geolocation.data

import kotlinx.serialization.Serializable

@Serializable
data class GeoLocationData(
    val latitude: String,
    val longitude: String,
    val addressList: List<GeoAddress>,
)
