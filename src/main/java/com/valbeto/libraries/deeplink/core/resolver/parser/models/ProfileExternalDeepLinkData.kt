/*
 * Payload for ProfileUri; its transient property leaves no serialized fields.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class ProfileExternalDeepLinkData(
    @kotlinx.serialization.Transient val unit: Unit = Unit,
)
