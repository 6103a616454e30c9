/*
 * Wire form of the cancellation content, using CtaDTO for its buttons.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import kotlinx.serialization.Serializable

/**
 * Both lists must be present in the JSON.
 */
@Serializable
data class CancelSubscriptionDataResponseDTO(
    val cancelPointers: List<String>,
    val cta: List<CtaDTO>
)
