/*
 * Pairs a required id with its text; kotlinx decoding fails if either is missing.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val id: Long,
    val text: String,
)
