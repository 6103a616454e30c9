/*
 * Serializable call-to-action with a text and a type, both required when decoding.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class VideoCtaDTO(
    val text: String,
    val type: String,
)
