/*
 * Serializable metadata whose level and modules both decode to null when absent from input.
 */
package com.valbeto.libraries.core.userConfig.data

import kotlinx.serialization.Serializable

@Serializable
data class BugfenderMetadata(
    val level: String? = null,
    val modules: List<String>? = null,
)
