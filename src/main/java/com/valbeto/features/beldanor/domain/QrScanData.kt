/*
 * Serializable wrapper around a single required text value.
 */
package com.valbeto.features.beldanor.domain

import kotlinx.serialization.Serializable

@Serializable
data class QrScanData(
    val text: String,
)
