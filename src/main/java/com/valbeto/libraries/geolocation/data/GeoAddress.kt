/*
 * Serializable address record that keeps its coordinates as strings and its place fields as
 * optional strings, with formatAddress building a short display line from only the town, city and
 * state fields.
 */
package com.valbeto.libraries.geolocation.data

import kotlinx.serialization.Serializable

@Serializable
data class GeoAddress(
    val latitude: String,
    val longitude: String,
    val town: String?,
    val city: String?,
    val stateName: String?,
    val fullAddress: String?,
    val postalCode: String?,
    val thoroughfare: String?,
    val subTown: String?
){
    // Joins town, city and state name; null when all three are empty
    fun formatAddress(): String? {
        if (town.isNullOrEmpty() && city.isNullOrEmpty() && stateName.isNullOrEmpty()) return null
        // Present parts are separated by ", ", so town "X", no city and state "Y" yield
        // "X, Y".
        return listOf(town, city, stateName).filterNot { it.isNullOrEmpty() }.joinToString(", ")
    }

}
