/*
 * Serializable label: text is required, while background defaults to null when absent.
 */
package com.valbeto.libraries.widget.widgettypes

import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    val background: String? = null,
    val text: String,
)
