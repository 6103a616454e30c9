/*
 * Holds one bottom sheet definition decoded from JSON: an id, a type, a raw JSON payload, optional
 * session and timing values, and an Android app-version range.
 */
package com.valbeto.libraries.bottomsheetdelegate.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class BottomSheetDto(
    val id: String,
    val type: String,
    val data: JsonObject,
    val appSession: Long? = null,
    val startTime: Long? = null,
    val expiry: Long? = null,
    @SerialName("minAppVersionAndroid") val minAppVersion: Long,
    @SerialName("maxAppVersionAndroid") val maxAppVersion: Long,
)
