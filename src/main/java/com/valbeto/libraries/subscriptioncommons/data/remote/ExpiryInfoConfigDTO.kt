/*
 * Serializable header plus its list of call-to-action entries, decoded together.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ExpiryInfoConfigDTO(
    val header: String,
    val cta: List<CtaDTO>,
)
