/*
 * Empty serializable payload whose transient Unit parameter satisfies the data-class rule while
 * adding no encoded fields.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AutostartDialogExternalDeepLinkData(
    @Transient val unit: Unit = Unit,
)
