/*
 * Holds the PDF link payload; url has no default, so decoding fails without it.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class WebPdfExternalDeepLinkData(val url: String)
