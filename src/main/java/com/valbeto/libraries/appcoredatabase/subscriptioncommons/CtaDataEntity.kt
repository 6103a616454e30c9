/*
 * Serializable call-to-action made of display text and a type, both required.
 */
package com.valbeto.libraries.appcoredatabase.subscriptioncommons

import kotlinx.serialization.Serializable

@Serializable
data class CtaDataEntity(
        @JvmField val text: String,
        @JvmField val type: String
)
