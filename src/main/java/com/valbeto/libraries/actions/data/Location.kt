/*
 * Serializable value pairing a string id with a text string.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val id: String,
    val text: String
)
