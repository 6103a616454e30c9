/*
 * Carries subscription state decoded with kotlinx.serialization.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

/**
 * Absent expiryDate, pt or renewEnabled decode as null; other fields, autopay included, are
 * required.
 */
@Serializable
data class SubsDataDTO(
    val subscriptionStatus: String,
    val subscriptionType: String,
    val expiryDate: String? = null,
    val pt: String? = null,
    val renewEnabled: Boolean ?= null,
    val autopay: Boolean
)
