/*
 * Serializable call-to-action with required text; action URL and target may be null or omitted.
 */
package com.valbeto.features.beldanor.data

import kotlinx.serialization.Serializable

@Serializable
data class Cta(
    val text: String,
    val actionUrl: String? = null,
    val actionTarget: String? = null
)
