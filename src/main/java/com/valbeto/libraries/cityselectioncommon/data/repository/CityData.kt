/*
 * A serializable city record holding an id and two name strings.
 */
package com.valbeto.libraries.cityselectioncommon.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class CityData(
    val id: Long,
    val name: String,
    val nameEn: String,
)
