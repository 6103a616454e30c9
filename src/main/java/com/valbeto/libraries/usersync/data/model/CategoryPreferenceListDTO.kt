package com.valbeto.libraries.usersync.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO holding a list of category preferences.
 *
 * @property categoryPreferences The category preferences, serialized as "cats".
 */
@Serializable
data class CategoryPreferenceListDTO(
    @SerialName("cats")
    val categoryPreferences: List<CategoryPreferenceDTO>
)
