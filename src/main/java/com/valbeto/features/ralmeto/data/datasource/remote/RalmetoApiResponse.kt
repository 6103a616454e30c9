/*
 * Models the remote ralmeto payload: a page heading plus the rashi entries, decoded directly into
 * the Room entity type.
 */
package com.valbeto.features.ralmeto.data.datasource.remote

import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity
import kotlinx.serialization.Serializable

@Serializable
class RalmetoApiResponse(
    val pageHead: String,
    val data: List<RalmetoInfoEntity>,
)
