/*
 * One chart entry pairing a color string with its per value.
 */
package com.valbeto.libraries.uicomponents.models

import kotlinx.serialization.Serializable

@Serializable
data class DChartValue(
    val color: String,
    val per: Float
)
