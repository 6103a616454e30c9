/*
 * Serializable banner model: only imageUrl is required, and showInTally defaults to true.
 */
package com.valbeto.libraries.widget.widgettypes

import kotlinx.serialization.Serializable

@Serializable
public data class Banner(
    val imageUrl: String,
    val actionData: String? = null,
    val showInTally: Boolean = true,
)
