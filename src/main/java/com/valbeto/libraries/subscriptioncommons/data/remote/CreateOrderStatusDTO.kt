/*
 * Subscription status wrapper from an order response; subsData must be present when decoding.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderStatusDTO(
    val subsData: SubsDataDTO,
)
