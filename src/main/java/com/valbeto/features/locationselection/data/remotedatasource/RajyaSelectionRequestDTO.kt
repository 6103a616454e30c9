/*
 * Serializable request carrying Long id lists of states to add and to remove.
 */
package com.valbeto.features.locationselection.data.remotedatasource

import kotlinx.serialization.Serializable

@Serializable
data class RajyaSelectionRequestDTO(
    val addStates: List<Long>,
    val removeStates: List<Long>,
)
