/*
 * Serializable bottom button model: actionData is required, while text may be absent.
 */
package com.valbeto.libraries.widget.widgettypes

import kotlinx.serialization.Serializable

@Serializable
public data class BottomBtnCta(
    val actionData: String,
    val text: String? = null,
)
