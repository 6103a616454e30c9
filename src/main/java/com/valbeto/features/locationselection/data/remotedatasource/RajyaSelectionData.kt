/*
 * Serializable rajya record with names, section, selection flags and city count; a missing iconUrl
 * decodes to null.
 */
package com.valbeto.features.locationselection.data.remotedatasource

import kotlinx.serialization.Serializable

@Serializable
data class RajyaSelectionData(
    val id: Long,
    val name: String,
    val nameEn: String,
    val iconUrl: String? = null,
    val section: Int,
    val selected: Boolean,
    val localSelect: Boolean,
    val cityCount: Int
)
