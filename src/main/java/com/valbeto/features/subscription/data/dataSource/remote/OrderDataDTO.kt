/*
 * One order decoded from JSON, with every value, including amount and dates, kept as a raw string;
 * only amount may be absent.
 */
package com.valbeto.features.subscription.data.dataSource.remote

import kotlinx.serialization.Serializable

@Serializable
data class OrderDataDTO(
    val subscriptionType: String,
    val orderId: String,
    val status: String,
    val amount: String? = null,
    val orderDate: String,
    val validity: String,
)
