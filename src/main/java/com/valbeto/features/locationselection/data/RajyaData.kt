/*
 * Serializable state entry whose selected flag is a var, so one instance can be toggled in place.
 */
package com.valbeto.features.locationselection.data

import kotlinx.serialization.Serializable

@Serializable
data class RajyaData(
    val id: Long,
    val name: String,
    val nameEn: String,
    val iconUrl: String? = null,
    val section: Int,
    var selected: Boolean,
    val cityCount: Int,
)
