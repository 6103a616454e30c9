/*
 * Holds a date and a page as strings, decoded from the JSON keys dt and pg.
 */
package com.valbeto.epaper.epaperedition.data.remotedatasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
data class EpaperActionDto(
    @SerialName("dt") val date: String,
    @SerialName("pg") val page: String,
)
