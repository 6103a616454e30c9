/*
 * Serializable city list with string metadata; cities defaults to empty, sectionMeta is required.
 */
package com.valbeto.features.beldanor.data

import kotlinx.serialization.Serializable

@Serializable
data class StateCitiesDto(
    val cities: List<StateCityDto> = listOf(),
    val sectionMeta: Map<String,String>
)
