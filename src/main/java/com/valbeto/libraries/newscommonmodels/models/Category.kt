/*
 * Only id and nameEn are required; displayName, color and img may be null.
 */
package com.valbeto.libraries.newscommonmodels.models

import com.valbeto.libraries.markupprocessor.markup.models.HexColor

data class Category(
    val id: Long,
    val nameEn: String,
    val displayName: String?,
    val color: HexColor?,
    val img: String?
)
