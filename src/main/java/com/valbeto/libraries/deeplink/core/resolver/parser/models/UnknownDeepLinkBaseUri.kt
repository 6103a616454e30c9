/*
 * DeepLinkBaseUri subtype with no payload, serialized under the "unknown" tag.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkBaseUri
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("unknown")
class UnknownDeepLinkBaseUri(
    override val deepLinkBaseUriType: String = "unknown"
) : DeepLinkBaseUri
