/*
 * Serializable payload that carries only the url of an external web deep link.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
internal data class WebExternalDeepLinkData(val url: String)
