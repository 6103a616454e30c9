/*
 * Carries extra story state: a preview flag, false by default, and an optional slug color.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import com.valbeto.libraries.markupprocessor.markup.models.HexColor

data class Meta(
    val isFromPreview: Boolean = false,
    val slugColor: HexColor? = null,
)
