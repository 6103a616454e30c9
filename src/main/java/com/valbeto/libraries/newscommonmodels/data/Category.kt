/*
 * Serializable news category: id and English name are required, while display name, color and
 * image default to null.
 */
package com.valbeto.libraries.newscommonmodels.data

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: String,
    val displayName: String? = null,
    val nameEn: String,
    val color: String? = null,
    val img: String? = null,
)
