/*
 * Serializable wrapper whose single SubsData field is required, so decoding fails without it.
 */
package com.valbeto.libraries.subscriptioncommons.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderStatus(
    val subsData: SubsData,
)
