/*
 * Serializable button: display text plus the Action it triggers, both required when decoding.
 */
package com.valbeto.libraries.widget

import kotlinx.serialization.Serializable

@Serializable
data class Cta(
    val text: String,
    val action: Action
)
