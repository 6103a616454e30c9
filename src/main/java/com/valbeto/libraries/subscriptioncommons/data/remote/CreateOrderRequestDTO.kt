/*
 * Request body for creating an order, serialized by kotlinx.serialization; subscriptionType alone
 * has no default, so callers must always supply it.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

/**
 * Callers pass only the optional fields that apply.
 */
@Serializable
data class CreateOrderRequestDTO(
    val amount: String? = null,
    val planId: Long? = null,
    val subscriptionType: String,
    val discountId: String? = null,
    val method: String? = null,
    val recurring: Boolean? = null,
    val contentId: String? = null,
    val source: String? = null,
) {
    // Trial order placed from the e-Paper section
    constructor() : this(null, null, "TRIAL", null, null, null, null, "e-Paper Section")
}
