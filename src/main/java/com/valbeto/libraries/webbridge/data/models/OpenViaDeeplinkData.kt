/*
 * Pairs a raw JSON object with an optional source string that defaults to null when omitted.
 */
package com.valbeto.libraries.webbridge.data.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class OpenViaDeeplinkData(
    val jsonData: JsonObject,
    val source: String? = null
) {
}
