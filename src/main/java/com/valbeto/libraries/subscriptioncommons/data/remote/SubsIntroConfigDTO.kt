/*
 * Serializable intro text with headers and CtaDTO entries; every field is required.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SubsIntroConfigDTO(
    val header: String,
    val detailHeader: String,
    val cta: List<CtaDTO>
)
