/*
 * Serializable payload of the newsfeed home link, with an optional landingCatId.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class NewsFeedHomeExternalDeepLinkData(
    @Transient
    val unit: Unit = Unit,
    val landingCatId: Long? = null,
)
