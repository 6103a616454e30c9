/*
 * Holds optional section details sent with a story; its category name feeds the parsed model.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import kotlinx.serialization.Serializable

@Serializable
data class StoryMetaData(
    val sectionId: String? = null,
    val sectionCatId: String? = null,
    val sectionCatName: String? = null,
)
