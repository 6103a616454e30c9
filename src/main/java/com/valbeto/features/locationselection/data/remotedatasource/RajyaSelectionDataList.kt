/*
 * Serializable wrapper holding RajyaSelectionData entries under the rajyaList key.
 */
package com.valbeto.features.locationselection.data.remotedatasource

import kotlinx.serialization.Serializable

@Serializable
data class RajyaSelectionDataList(
    val rajyaList: List<RajyaSelectionData>
)
