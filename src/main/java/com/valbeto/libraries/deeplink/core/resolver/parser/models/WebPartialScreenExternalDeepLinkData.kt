/*
 * Holds the settings of a partial-screen web deep link; every field has a default, so decoding
 * accepts input that lacks any key.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key andUrl fills androidUrl, and showActionBar is a string that defaults to
 * "false".
 */
@Serializable
data class WebPartialScreenExternalDeepLinkData(val url: String? = null,
                                                @SerialName("andUrl") val androidUrl: String? = null,
                                                val source: String = "",
                                                val showActionBar: String = "false",
                                                val displayName: String? = null,
)
