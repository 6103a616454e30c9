/*
 * Payload for the image story by story id link, holding a required story id.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class ImageStoryByStoryIdExternalDeepLinkData(
    val imageStoryId: Long,
)
