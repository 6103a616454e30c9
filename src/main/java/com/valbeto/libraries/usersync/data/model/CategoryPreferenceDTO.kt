package com.valbeto.libraries.usersync.data.model

import kotlinx.serialization.Serializable

/**
 * DTO representing a category preference.
 *
 * @property id ID of the category.
 * @property nameEn English name of the category.
 * @property displayName Display name of the category.
 * @property img Image of the category.
 * @property selected Indicates whether the category is selected by the user.
 */
@Serializable
data class CategoryPreferenceDTO(
    val id: Long,
    val nameEn: String,
    val displayName: String,
    val img: String,
    var selected: Boolean = false
)
