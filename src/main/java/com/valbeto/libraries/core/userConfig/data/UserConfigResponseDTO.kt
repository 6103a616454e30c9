/*
 * Top-level response holding the decoded tweaks, headers and flags; any list missing from the JSON
 * decodes as empty.
 */
package com.valbeto.libraries.core.userConfig.data

import kotlinx.serialization.Serializable

@Serializable
data class UserConfigResponseDTO(
    val tweaks: List<Config.TweakDTO> = listOf(),
    val headers: List<Config.Header> = listOf(),
    val flags: List<Config.Flag> = listOf(),
)
