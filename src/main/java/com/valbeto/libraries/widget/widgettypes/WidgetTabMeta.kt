/*
 * Serializable tab metadata with optional text that is null when absent.
 */
package com.valbeto.libraries.widget.widgettypes

import kotlinx.serialization.Serializable

@Serializable
data class WidgetTabMeta(
    val text: String? = null,
)
