/*
 * Serializable category record: id and nameEn are required, while displayName and img default to
 * null.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: String,
    val nameEn: String,
    val displayName: String?=null,
    val img: String?=null
)
