/*
 * Holds a serializable location as a numeric id with display text.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val id: Long,
    val text: String
)
