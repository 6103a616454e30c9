/*
 * Serializable login request body whose properties are written under short SerialName keys; only
 * deviceId may be null.
 */
package com.valbeto.features.login.data.sources.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LoginPost(
    @SerialName("md")
    val mobile: String,
    @SerialName("uu")
    val uuid: String,
    @SerialName("dd")
    val deviceId: String?,
)
