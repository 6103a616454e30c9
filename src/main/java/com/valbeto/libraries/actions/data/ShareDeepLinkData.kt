/*
 * Holds share fields that all default to null, so decoding tolerates any of them missing.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.Serializable

@Serializable
data class ShareDeepLinkData(
    val thumbUrl: String? = null,
    val text: String? = null,
    val url: String? = null,
    val shareType: String? = null,
)
