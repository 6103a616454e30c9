/*
 * Kotlinx-serializable user and app details whose properties map to snake_case keys through
 * SerialName; every field lacks a default, so decoding input missing any key throws.
 */
package com.valbeto.libraries.webbridge.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebUserData(
    @SerialName("db_id") val dbId: String,
    @SerialName("app_version") val appVersion: String,
    @SerialName("app_version_code") val appVersionCode: String,
    @SerialName("app_platform") val appPlatform: String,
    @SerialName("auth_token") val authToken: String,
    @SerialName("user") val user: UserData,
)
