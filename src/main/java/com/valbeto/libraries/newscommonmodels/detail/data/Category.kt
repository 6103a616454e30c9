/*
 * Serializable category record; only id and nameEn are required, so input lacking the other fields
 * decodes them as null.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import com.valbeto.libraries.markupprocessor.markup.models.HexColor
import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: Long,
    val nameEn: String,
    val displayName: String? = null,
    val color: HexColor? = null,
    val img: String? = null,
)
