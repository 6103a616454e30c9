/*
 * Decodes a remote response that wraps a list of orders.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import kotlinx.serialization.Serializable

/**
 * orders has no default, so it must be present.
 */
@Serializable
data class SubscriptionOrdersDataDTO(
    val orders: List<OrderDataDTO>,
)
