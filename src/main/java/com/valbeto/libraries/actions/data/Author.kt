/*
 * Serializable author record whose id and text are stored under serialized keys of the same name.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Author(
    @SerialName("id")
    val id: String,
    @SerialName("text")
    val text: String
)
