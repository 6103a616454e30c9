/*
 * Holds one required pgPayload string and is serializable with kotlinx.serialization.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.Serializable

@Serializable
data class PgErrorDeeplinkData(
    val pgPayload: String,
)
