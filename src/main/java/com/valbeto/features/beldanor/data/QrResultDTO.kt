/*
 * Serializable scan result pairing a required Reward with optional state-city data that defaults
 * to null.
 */
package com.valbeto.features.beldanor.data

import kotlinx.serialization.Serializable

@Serializable
data class QrResultDTO(
    val reward: Reward,
    val rajyaShaharCities: StateCitiesDto? = null
)
