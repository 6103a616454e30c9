/*
 * Serializable category-open payload; only catId is required, other fields default to null.
 */
package com.valbeto.libraries.webbridge.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CategoryOpenData(
    val catId: String,
    val catDisplayName:String? = null,
    val catEngName:String? = null
)
