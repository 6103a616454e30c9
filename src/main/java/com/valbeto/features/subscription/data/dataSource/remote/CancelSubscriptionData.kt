/*
 * Content for the cancellation screen: reason pointers as plain strings plus action buttons.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import com.valbeto.features.subscription.data.repository.CtaData
import kotlinx.serialization.Serializable

/**
 * Both lists are required when decoding.
 */
@Serializable
data class CancelSubscriptionData(
    val cancelPointers: List<String>,
    val cta: List<CtaData>
)
