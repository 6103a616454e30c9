/*
 * Serializable request body holding a single adid value, which may be null.
 */
package com.valbeto.data.dataSource.remote

import kotlinx.serialization.Serializable

@Serializable
data class UpdateRequestDTO(
    val adid: String?,
)
