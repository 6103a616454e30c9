/*
 * Module-internal serializable body naming a story by its id and entity type.
 */
package com.valbeto.libraries.bookmarkdatastore.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkRequestDTO(
    val entityType: String,
    val storyId: String,
)
