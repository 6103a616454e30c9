/*
 * Serializable scan outcome holding a status, display texts and a call to action.
 */
package com.valbeto.features.beldanor.data

import kotlinx.serialization.Serializable

/**
 * The three nullable fields default to null, so input may omit them.
 */
@Serializable
data class QrScanResult(
    val status: STATUS,
    val title: String,
    val subtitle: String,
    val cta: String,
    val actionUrl: String? = null,
    val actionTarget: String? = null,
    val rajyaSaharCities: StateCitiesDto? = null,
)
