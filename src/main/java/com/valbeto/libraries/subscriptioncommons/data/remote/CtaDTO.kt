/*
 * Serializable call-to-action label and type string; both fields must be present when decoding.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class CtaDTO(
    val text: String,
    val type: String,
)
