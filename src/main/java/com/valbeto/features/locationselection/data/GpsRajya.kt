/*
 * Serializable state record where only iconUrl may be absent and then decodes to null; every other
 * field is required.
 */
package com.valbeto.features.locationselection.data

import kotlinx.serialization.Serializable

@Serializable
data class GpsRajya(
    val id: Long,
    val dispName: String,
    val engName: String,
    val iconUrl: String? = null,
    val section: Int,
    val cityCount: Int,
)
