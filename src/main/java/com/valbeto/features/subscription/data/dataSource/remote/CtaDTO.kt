/*
 * One call-to-action entry decoded from JSON; both text and type are required.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import kotlinx.serialization.Serializable

@Serializable
data class CtaDTO(
    val text: String,
    val type: String,
)
