/*
 * Kotlinx-serializable link request; actionTarget and actionUrl are required, while source may be
 * omitted.
 */
package com.valbeto.libraries.webbridge.data.models

import kotlinx.serialization.Serializable

@Serializable
data class WebOpenLinkData(
    val actionTarget: String,
    val actionUrl: String,
    val source: String? = null,
)
