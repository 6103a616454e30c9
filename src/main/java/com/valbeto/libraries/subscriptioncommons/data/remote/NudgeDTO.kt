/*
 * Serializable header, subheading and call-to-action list; every field must be present when
 * decoding.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class NudgeDTO(
    val header: String,
    val subHead: String,
    val cta: List<CtaDTO>,
)
