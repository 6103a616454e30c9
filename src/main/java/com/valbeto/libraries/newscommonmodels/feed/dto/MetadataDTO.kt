/*
 * Section identifiers that may be missing from the JSON, then decoding as null.
 */
package com.valbeto.libraries.newscommonmodels.feed.dto

import kotlinx.serialization.Serializable

@Serializable
data class MetadataDTO(
    val sectionId: String? = null,
    val sectionCatId: String? = null,
)
