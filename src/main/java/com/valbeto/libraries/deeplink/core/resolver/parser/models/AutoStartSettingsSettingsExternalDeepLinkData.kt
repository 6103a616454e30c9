/*
 * Serializable empty payload whose transient Unit parameter satisfies the data-class rule but
 * encodes as an empty object.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AutoStartSettingsSettingsExternalDeepLinkData(
    @Transient val unit: Unit = Unit,
)
