/*
 * Holds one subscription's status, type, expiry and renewal flags as a serializable value; fields
 * with defaults may be missing when decoded.
 */
package com.valbeto.libraries.subscriptioncommons.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class SubsData(
    val subscriptionStatus: String,
    val subscriptionType: String,
    val expiryDate: String? = null,
    val pt: String? = null,
    val renewEnabled: Boolean? = null,
    val autopay: Boolean
)
