/*
 * Decodes one JSON entry whose keys id, screen and session map onto renamed properties; only id is
 * non-null.
 */
package com.valbeto.libraries.ftuelib.data.datasource.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FtueDTO(
    @SerialName("id") val ftueId: Int,
    @SerialName("screen") val screenName: String?,
    @SerialName("session") val sessionId: Int?,
)
