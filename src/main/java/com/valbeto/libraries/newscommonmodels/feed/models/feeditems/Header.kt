/*
 * Holds an optional title and slug, both null when absent from input.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import kotlinx.serialization.Serializable

@Serializable
data class Header(
    val title : String? = null,
    val slug : String? = null,
)
